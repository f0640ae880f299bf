package com.evriza.www.util;

import android.widget.Toast;

import com.evriza.www.activity.CallMeApp;

/**
 * Toasts for callers that hold no context; they show on the application context.
 */
public class ToastUtils {

	public static void showShortToast(String text) {
		// Call from a thread with a Looper, such as the main thread; Toast needs one.
		Toast.makeText(CallMeApp.getAppContext(), text, Toast.LENGTH_SHORT).show();
	}
}
