/*
 * Click listener that closes MainActivity's score dialog, whatever view was clicked.
 */
package com.evriza.www.activity.hall;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
	final MainActivity activity;
	DismissClickListener(MainActivity activity){
		this.activity = activity;
	}
	public final void onClick(View arg0) {
		activity.scoreDialog.dismiss();
	}
}
