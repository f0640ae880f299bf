/*
 * Logs in with the stored account and password in the background, then routes the welcome screen
 * according to the result.
 */
package com.evriza.www.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.evriza.www.activity.hall.MainActivity;
import com.evriza.www.activity.start.LoginActivity;
import com.evriza.www.entity.Constants;
import com.evriza.www.entity.UserInfo;
import com.evriza.www.net.AccountService;
import com.evriza.www.service.CheckLoginService;
import com.evriza.www.util.ToastUtil;

final class LoginCheckTask extends AsyncTask<Object, Void, Object> {

	final WelcomeActivity activity;

	LoginCheckTask(WelcomeActivity welcomeActivity) {
		this.activity = welcomeActivity;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return AccountService.login(Constants.account, Constants.password);
	}

	@Override
	protected final void onPostExecute(Object result) {
		UserInfo loginResult = (UserInfo) result;
		super.onPostExecute(loginResult);
		if (loginResult != null) {
			// 登录成功则直接进入首页
			Intent intent = new Intent();
			// Code 1 opens the main screen and keeps the returned score. Any other code clears
			// stored customer data and the token, then sends the user to the login screen, showing
			// the server's message when there is one.
			if (loginResult.getSuccess() == 1) {
				intent.setClass(activity.context, MainActivity.class);
				Constants.loginScore = loginResult.getScore();
			} else {
				activity.dbHelper.deleteAllCustomerData();
				Constants.token = "";
				if (!TextUtils.isEmpty(loginResult.getEvent())) {
					ToastUtil.showToast(activity.context,
							loginResult.getEvent() + "," + "请重新登录");
				} else {
					ToastUtil.showToast(activity.context, "登录失败,请重新登录");
				}
				intent.setClass(activity.context, LoginActivity.class);
			}
			activity.startActivity(intent);
			activity.finish();
		} else {
			Intent intent = new Intent(activity.context, CheckLoginService.class);
			activity.context.startService(intent);
			ToastUtil.showToast(activity.context, "请重新登录");
			activity.intent.setClass(activity.context, MainActivity.class);
			activity.startActivity(activity.intent);
			activity.finish();
		}
	}
}
