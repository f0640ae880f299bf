/*
 * Acts on the result LoginTask posts. On what 1 it reads activity.user to set isPhone,
 * isChatTopics and isImg. If all three are true, it saves the Constants values through
 * CustomerDao, opens MainActivity and finishes the login screen. Otherwise setNextActivity picks
 * the next screen. Any other what only toasts the server event.
 */
package com.evriza.www.activity.start;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.evriza.www.activity.hall.MainActivity;
import com.evriza.www.constants.BroadcastActions;
import com.evriza.www.dao.CustomerDao;
import com.evriza.www.entity.Constants;
import com.evriza.www.util.DialogUtil;
import com.evriza.www.util.ToastUtil;

/**
 * 登录结果处理
 * 
 * @ClassName: LoginHandler
 */
final class LoginHandler extends Handler {
	final LoginActivity activity;

	LoginHandler(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		DialogUtil.cancelDialog(activity.progressDialog);
		switch (msg.what) {
		case 1:// 登录成功
			BroadcastActions.unsetValue = activity.account;
			Intent intent = new Intent();
			// Only the exact string "0" makes this false. Any other value, even an empty one, sets
			// isPhone.
			if(activity.user.getIsmobile().equals("0")){
				activity.isPhone = false;
			}else{
				activity.isPhone = true;
			}
			// This flag uses a different rule: a null or empty chattopics means false.
			if(TextUtils.isEmpty(activity.user.getChattopics())){
				activity.isChatTopics = false;
			}else{
				activity.isChatTopics = true;
			}
			if(activity.user.getHeaderpath().equals("0")){
				activity.isImg = false;
			}else{
				activity.isImg = true;
			}
			// Example: ismobile "1", chattopics "a" and headerpath "0" give isImg false, so the
			// else branch runs.
			if(activity.isPhone && activity.isChatTopics && activity.isImg){
				CustomerDao dao = new CustomerDao(activity.context);
				// Stored rows are deleted before the values LoginTask just put into Constants are
				// inserted.
				dao.deleteAllCustomerData();
				dao.insertCustomerData(Constants.account,
						Constants.password, Constants.token, Constants.avatar,
						Constants.nickName, System.currentTimeMillis(),
						Constants.sex);
				intent.setClass(activity.context, MainActivity.class);
				// The token and device id travel as the "ident" and "imei" extras.
				intent.putExtra("ident", Constants.token);
				intent.putExtra("imei", activity.imei);
				activity.startActivity(intent);
				activity.finish();
			}else{
				// When the profile is incomplete, setNextActivity fills the intent and the login
				// screen is left open.
				LoginActivity.setNextActivity(activity, intent);
				activity.startActivity(intent);
			}
			break;

		default:
			// If the event is empty, the failure shows no message at all.
			String event = (String) msg.obj;
			if (!TextUtils.isEmpty(event)) {
				ToastUtil.showToast(activity.context, event);
			}
			break;
		}
	}
}
