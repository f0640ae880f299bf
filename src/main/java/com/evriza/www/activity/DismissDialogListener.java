/*
 * Dialog button listener whose onClick body is empty, so a click runs no code of its own beyond
 * what the dialog itself does.
 */
package com.evriza.www.activity;

import android.content.DialogInterface;

final class DismissDialogListener implements android.content.DialogInterface.OnClickListener {

	final MoreActivity activity;

	DismissDialogListener(MoreActivity moreActivity) {
		this.activity = moreActivity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
