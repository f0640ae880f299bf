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

	PersonBindNumberHandler(PersonBindNumberActivity paramPersonBindNumberActivity) 
	{
		activity = paramPersonBindNumberActivity;
	}

	@Override
	public final void handleMessage(Message paramMessage) 
	{
		// The progress dialog is closed before branching, so it is dismissed on success and on
		// failure alike.
		DialogUtil.cancelDialog(activity.dialog);

		switch (paramMessage.what) 
		{
		// what == 1 means the code request succeeded; the number and the profile-completion flags
		// go on to step two.
		case 1: 
		{
			ToastUtil.showToast(activity.context, "成功！");
			Intent localIntent4 = new Intent(activity.context,
					PersonBindNumberTwoActivity.class);
			localIntent4.putExtra("key_tel", activity.inputNumber);
			localIntent4.putExtra("is_img", activity.isImg);
			localIntent4.putExtra("is_chattopics", activity.isChatTopics);
			localIntent4.putExtra("is_phone", activity.isPhone);
			activity.startActivity(localIntent4);
			break;
		}

		default: 
		{
			// obj holds the server event text when there is one; the runnable leaves it null when
			// there is no response, and the generic failure message is shown then.
			String str = (String) paramMessage.obj;
			if (!TextUtils.isEmpty(str)) {
				ToastUtil.showToast(activity.context, str);
			} else {
				ToastUtil.showToast(activity.context, "失败！");
			}
			break;
		}
		}
	}
}
