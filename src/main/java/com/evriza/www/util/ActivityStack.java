package com.evriza.www.util;

import android.app.Activity;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Screens kept by name, so that a later screen can finish one of them or all of them.
 */
public class ActivityStack {

	private static final Map<String, Activity> activities = new LinkedHashMap<String, Activity>();

	/**
	 * Keeps the activity under the name; a later one with the same name takes its place.
	 */
	public static void add(String name, Activity activity) {
		activities.put(name, activity);
	}

	/**
	 * Finishes the activity kept under the name, if there is one.
	 */
	public static void finish(String name) {
		Activity activity = activities.remove(name);
		if (activity != null) {
			activity.finish();
		}
	}

	/**
	 * Finishes every kept activity and empties the stack.
	 */
	public static void finishAllActivity() {
		for (Activity activity : activities.values()) {
			activity.finish();
		}
		activities.clear();
	}
}
