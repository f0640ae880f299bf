/*
 * Handles the reply to the first phone-binding step's verification-code request. On what 1 it
 * opens the second step and passes it the entered number and the photo, chat-topics and phone
 * flags; any other code shows the server's text or a fallback.
 */
package com.evriza.www.person.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.evriza.www.util.DialogUtil;
import com.evriza.www.util.ToastUtil;

// 绑定电话第一步
final class PersonBindNumberHandler extends Handler {
	final PersonBindNumberActivity activity;

	PersonBindNumberHandler(PersonBindNumberActivity bindNumberActivity) 
	{
		activity = bindNumberActivity;
	}

	@Override
	public final void handleMessage(Message msg) 
	{
		// The dialog is closed for every code, success or not.
		DialogUtil.cancelDialog(activity.dialog);

		switch (msg.what) 
		{
		case 1: 
		{
			ToastUtil.showToast(activity.context, "成功！");
			Intent intent = new Intent(activity.context,
					PersonBindNumberTwoActivity.class);
			intent.putExtra("key_tel", activity.inputNumber);
			intent.putExtra("is_img", activity.isImg);
			intent.putExtra("is_chattopics", activity.isChatTopics);
			intent.putExtra("is_phone", activity.isPhone);
			activity.startActivity(intent);
			break;
		}

		default: 
		{
			// obj holds the event text from the code runnable, or null when no response came,
			// which falls back to the generic failure toast.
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
}
