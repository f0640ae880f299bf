package com.umeng.analytics;

import android.content.Context;

/**
 * Stand-in for umeng's analytics agent, which is not served: every call does nothing.
 */
public final class MobclickAgent {

	private MobclickAgent() {
	}

	public static void setDebugMode(boolean debug) {
	}

	public static void openActivityDurationTrack(boolean track) {
	}

	public static void updateOnlineConfig(Context context) {
	}

	/**
	 * Crashes are not caught or reported here.
	 */
	public static void setCatchUncaughtExceptions(boolean catchExceptions) {
	}

	public static void onPageStart(String pageName) {
	}

	public static void onPageEnd(String pageName) {
	}

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}
