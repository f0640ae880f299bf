package com.evriza.www.util;

import android.app.Dialog;
import android.content.Context;

import com.evriza.yy.R;

/**
 * A small dialog with a spinner, shown while a request runs.
 */
public class LoadingDialog extends Dialog {

	public LoadingDialog(Context context) {
		super(context, R.style.MyDialogStyle);
		// Callers may call setContentView again to replace this spinner layout.
		setContentView(R.layout.loading_dialog);
	}
}
