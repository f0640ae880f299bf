/*
 * Closes RegisterFourActivity when the attached view is tapped.
 */
package com.evriza.www.activity.start;

import android.view.View;

/**
 * 关闭当前页面
 * @ClassName: FinishClickListener 
 */
final class FinishClickListener implements View.OnClickListener {
	final RegisterFourActivity activity;

	FinishClickListener(RegisterFourActivity activity) {
		this.activity = activity;
	}

	@Override
    public final void onClick(View view) {
		activity.finish();
	}
}
