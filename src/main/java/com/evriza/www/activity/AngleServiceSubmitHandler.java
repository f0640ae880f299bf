/*
 * Handles the submit result on the activity's thread and first closes the loading dialog. On code
 * 1 it returns the joined topic text to the caller with result code 6 and closes the screen. Any
 * other code shows the server's message, or a fallback toast when that is empty.
 */
package com.evriza.www.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.evriza.www.util.DialogUtil;
import com.evriza.www.util.ToastUtil;

final class AngleServiceSubmitHandler extends Handler {

	final AngleSeviceActivity activity;

	AngleServiceSubmitHandler(AngleSeviceActivity angleSeviceActivity) {
		super();
		this.activity = angleSeviceActivity;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		DialogUtil.cancelDialog(activity.dialog);
		switch (msg.what) {
		case 1:// 修改成功,关闭界面
			ToastUtil.showToast(activity.context, "成功！");
			activity.setResult(6,
					new Intent().putExtra("key_angleservice",
							activity.pendingText));
			activity.finish();
			break;

		default:
			String result = (String) msg.obj;
			if (!TextUtils.isEmpty(result)) {
				ToastUtil.showToast(activity.context, result);
			} else {
				ToastUtil.showToast(activity.context, "修改失败！");
			}
			break;
		}

	}
}
