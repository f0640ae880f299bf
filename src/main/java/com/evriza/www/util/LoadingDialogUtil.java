package com.evriza.www.util;

import android.app.Dialog;
import android.content.Context;

/**
 * Makes the loading dialog; callers show it and may set their own content view.
 */
public class LoadingDialogUtil {

	public static Dialog createDialog(Context context) {
		// Returned unshown; the caller calls show() and later cancels it.
		return new LoadingDialog(context);
	}
}
