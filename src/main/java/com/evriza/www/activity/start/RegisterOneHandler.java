/*
 * Handles RegisterOneTask's result. What 1 confirms the SMS and opens RegisterTwoActivity with the
 * phone number and attach value. Other values show the server event or "失败！". The loading dialog
 * is cancelled first in every case.
 */
package com.evriza.www.activity.start;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.evriza.www.util.DialogUtil;
import com.evriza.www.util.ToastUtil;

/**
 * 第一步注册结果
 * 
 * @ClassName: RegisterOneHandler
 */
final class RegisterOneHandler extends Handler {
	final RegisterOneActivity activity;

	RegisterOneHandler(RegisterOneActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		DialogUtil.cancelDialog(activity.loadingDialog);
		switch (msg.what) {
		case 1:// 验证短信发送成功
			activity.showToast("验证短信已发送至您的手机");
			Intent intent = new Intent();
			intent.putExtra("phone", activity.phoneNumber);
			// The extra key is spelled "attch", and the receiving screen must read that exact key.
			intent.putExtra("attch", activity.attach);
			intent.setClass(activity.context, RegisterTwoActivity.class);
			// Started for a result with request code 6, so this activity stays underneath.
			activity.startActivityForResult(intent, 6);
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
