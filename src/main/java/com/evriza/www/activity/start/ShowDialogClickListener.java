/*
 * Opens RegisterFourActivity's photoDialog when the attached view is tapped.
 */
package com.evriza.www.activity.start;

import android.view.View;

/**
 * 显示弹窗
 * 
 * @ClassName: ShowDialogClickListener
 */
final class ShowDialogClickListener implements View.OnClickListener {
	final RegisterFourActivity activity;

	ShowDialogClickListener(RegisterFourActivity activity) {
		this.activity = activity;
	}

	@Override
    public final void onClick(View src) {
		activity.photoDialog.show();
	}
}
