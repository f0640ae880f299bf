/*
 * Handles the nickname update result. The progress dialog is closed first on every code; success
 * returns the new nickname to the caller and finishes, and other codes show the server's message
 * or a generic failure toast.
 */
package com.evriza.www.person.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.evriza.www.util.DialogUtil;
import com.evriza.www.util.ToastUtil;

final class NicknameHandler extends Handler {
	final PersonAlterInfoActivity activity;
	
	NicknameHandler(PersonAlterInfoActivity alterInfoActivity) {
		activity = alterInfoActivity;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		DialogUtil.cancelDialog(activity.progressDialog);
		switch (msg.what) {
		case 1:// 成功
			// The nickname is read again from the edit box and trimmed, then returned under
			// key_nickname with result code 1.
			activity.nickname = activity.nicknameEdit.getText().toString().trim();
			activity.setResult(1, new Intent().putExtra("key_nickname", activity.nickname));
			activity.finish();
			break;
		default:
			String message = (String) msg.obj;
			if (!TextUtils.isEmpty(message)) {
				ToastUtil.showToast(activity.context, message);
			} else {
				ToastUtil.showToast(activity.context, "失败！");
			}
			break;
		}
	}
}
