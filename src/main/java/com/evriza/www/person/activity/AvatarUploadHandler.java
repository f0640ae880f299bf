/*
 * Turns an avatar upload result into a toast on the base-info activity. Code 1 announces success
 * pending administrator review; any other code shows the server's message, or a generic failure
 * text when that message is empty.
 */
package com.evriza.www.person.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.evriza.www.util.ToastUtil;

final class AvatarUploadHandler extends Handler {
	final PersonBaseInfoActivity activity;
	
	AvatarUploadHandler(PersonBaseInfoActivity baseInfoActivity) {
		activity = baseInfoActivity;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			ToastUtil.showToast(activity.context, "上传头像成功，请等待管理员审核！");
			break;
		default:
			String message = (String) msg.obj;
			if (!TextUtils.isEmpty(message)) {
				ToastUtil.showToast(activity.context, message);
			} else {
				ToastUtil.showToast(activity.context, "操作失败！");
			}
			break;
		}
	}
}
