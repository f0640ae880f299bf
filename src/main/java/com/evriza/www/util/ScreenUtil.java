package com.evriza.www.util;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Screen sizes.
 */
public class ScreenUtil {

	/**
	 * Width of the screen in pixels.
	 */
	public static int getWindowsWidth(Activity activity) {
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// Follows the current orientation, so it changes after a rotation.
		return metrics.widthPixels;
	}
}
