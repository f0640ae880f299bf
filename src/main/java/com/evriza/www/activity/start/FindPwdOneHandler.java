/*
 * Turns the result of the find-password request into UI. On code 1 it opens FindPwdTwoActivity for
 * request code 6, carrying the phone and attach value; on any other code it toasts the event text,
 * or a generic failure if that text is empty.
 */
package com.evriza.www.activity.start;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.evriza.www.util.DialogUtil;
import com.evriza.www.util.ToastUtil;

final class FindPwdOneHandler extends Handler {
	final FindPwdOneActivity activity;

	FindPwdOneHandler(FindPwdOneActivity findPwdOneActivity) {
		activity = findPwdOneActivity;
	}

	public final void handleMessage(Message message) {
		// Cancelled before the switch so the loading dialog closes on every outcome.
		DialogUtil.cancelDialog(activity.loadingDialog);
		switch (message.what) {
		case 1:
			activity.showToast("验证短信已发送至您的手机");
			Intent intent = new Intent();
			intent.putExtra("act", activity.phone);
			intent.putExtra("attch", activity.attch);
			intent.setClass(activity.context, FindPwdTwoActivity.class);
			activity.startActivityForResult(intent, 6);
			break;
		default:
			String event = (String)message.obj;
			if (!TextUtils.isEmpty(event))
				ToastUtil.showToast(activity.context, event);
			else
				ToastUtil.showToast(activity.context, "失败！");
			break;
		}
	}
}
