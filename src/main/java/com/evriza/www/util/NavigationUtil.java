package com.evriza.www.util;

import android.content.Context;
import android.content.Intent;

import com.evriza.www.activity.ViewUrlActivity;

/**
 * Opens other screens.
 */
public class NavigationUtil {

	/**
	 * Shows the page in ViewUrlActivity under the title.
	 */
	public static void jumpToWebUrlViewActivity(Context context, String title, String url) {
		Intent intent = new Intent(context, ViewUrlActivity.class);
		intent.putExtra("key_title", title);
		// The receiving screen must read these same two key names.
		intent.putExtra("key_url", url);
		// A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK, which is not added here.
		context.startActivity(intent);
	}
}
