/*
 * Handles the commit-order result for ConfirmOrderAcitivity: every message hides the loading
 * layout, and only what 1 shows the success toast, sets CONFIRM_RESULT_CODE as the result and
 * finishes the activity; any other value leaves the screen open.
 */
package com.evriza.www.activity.giftexch;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.evriza.www.util.ToastUtil;

/**
 * 提交普通礼品订单
 */
final class ConfirmOrderHandler extends Handler {
	final ConfirmOrderAcitivity	activity;

	ConfirmOrderHandler(
			ConfirmOrderAcitivity confirmOrderAcitivity) {
		activity = confirmOrderAcitivity;
	}

	@Override
	public final void handleMessage(Message msg) {
		activity.loadingLayout.setVisibility(View.GONE);
		if (msg.what == 1) {
			ToastUtil.showToast(activity.context, "提交订单成功");
			activity.setResult(ConfirmOrderAcitivity.CONFIRM_RESULT_CODE);
			activity.finish();
		}
		super.handleMessage(msg);
	}
}
