package com.evriza.www.util;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * Progress dialogs that a handler cancels when the work is done.
 */
public class DialogUtil {

	/**
	 * Shows a spinning progress dialog with the message and returns it.
	 */
	public static Dialog ProgressDialog(Context context, String message) {
		// The context must be able to show a window, such as an Activity; keep the dialog to
		// cancel it.
		return ProgressDialog.show(context, null, message);
	}

	/**
	 * Cancels the dialog; a dialog that was never made is passed over.
	 */
	public static void cancelDialog(Dialog dialog) {
		// A null dialog, such as one never made, is ignored.
		if (dialog != null) {
			dialog.cancel();
		}
	}
}
