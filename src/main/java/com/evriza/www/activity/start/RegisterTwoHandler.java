/*
 * Handles both RegisterTwo tasks. What 1 from the validate task opens RegisterThreeActivity with
 * the phone and code and closes this screen. What 3 from the resend task locks the resend button
 * behind ResendCodeTimer. Everything else, such as a failed resend arriving as 2, toasts the event
 * or "失败！".
 */
package com.evriza.www.activity.start;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.evriza.www.util.ToastUtil;
import com.evriza.yy.R;

/**
 * 发送和验证码的结果
 * 
 * @ClassName: RegisterTwoHandler
 */
final class RegisterTwoHandler extends Handler {
	final RegisterTwoActivity activity;

	RegisterTwoHandler(RegisterTwoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		// 验证结束，关闭加载框
		if (activity.loadingDialog != null)
			activity.loadingDialog.dismiss();
		switch (msg.what) {

		case 1:// 验证成功
			Intent intent = new Intent();
			intent.putExtra("phone", activity.phone);
			// Here attach holds the code the user typed, set in RegisterTwoValidateTask.
			intent.putExtra("vcode", activity.attach);
			intent.setClass(activity.context, RegisterThreeActivity.class);
			activity.startActivity(intent);
			activity.finish();
			break;

		case 3:
			ToastUtil.showToast(activity.context, R.string.vcode_sended);
			// Starts the resend countdown only after the server confirms the SMS was sent; resend is
			// off again until it ends.
			activity.resendButton.setOnClickListener(null);
			activity.resendButton.setEnabled(false);
			// The timer is given this handler, not the activity.
			new ResendCodeTimer(this).start();
			break;

		default:
			String event = (String) msg.obj;
			if (!TextUtils.isEmpty(event)) {
				ToastUtil.showToast(activity.context, event);
			} else {
				ToastUtil.showToast(activity.context, "失败！");
			}
			break;
		}
	}
}
