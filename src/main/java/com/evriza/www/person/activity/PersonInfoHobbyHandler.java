/*
 * Handles the hobby-update reply, closing the dialog for every code. On success it returns the
 * hobby to the caller with result code 2 under key_hobby and closes the screen; other codes show
 * the server text or a fallback toast.
 */
package com.evriza.www.person.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.evriza.www.util.DialogUtil;
import com.evriza.www.util.ToastUtil;

final class PersonInfoHobbyHandler extends Handler {
	final PersonInfoHobbyActivity activity;

	PersonInfoHobbyHandler(PersonInfoHobbyActivity hobbyActivity) 
	{
		activity = hobbyActivity;
	}

	@Override
	public final void handleMessage(Message msg) 
	{
		super.handleMessage(msg);
		DialogUtil.cancelDialog(activity.dialog);
		switch (msg.what) 
		{
		case 1:
			activity.setResult(2,new Intent().putExtra("key_hobby",activity.hobby));
			activity.finish();
			return;
		default:
			String message = (String) msg.obj;
			if (!TextUtils.isEmpty(message)) 
				ToastUtil.showToast(activity.context, message);
			else
				ToastUtil.showToast(activity.context, "修改失败！");
			break;
		}
	}
}
