/*
 * Reads the account and password fields, calls AccountService.login and posts the result to
 * activity.handler. The response is kept in activity.user for the handler to read. Only success 1
 * copies account, token, nick, avatar, sex and score into the static Constants fields, and it does
 * so before the message is sent. A null response posts 0.
 */
package com.evriza.www.activity.start;

import android.os.Message;

import com.evriza.www.constants.AppConfig;
import com.evriza.www.entity.Constants;
import com.evriza.www.net.AccountService;

/**
 * 登录任务
 * 
 * @ClassName: LoginTask
 */
final class LoginTask implements Runnable {
	final LoginActivity activity;

	LoginTask(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.account = activity.accountEdit.getText().toString();
		String pwd = activity.passwordEdit.getText().toString();
		// The device id, which LoginHandler passes to MainActivity as "imei".
		activity.imei = AppConfig.deviceId;
		activity.user = AccountService.login(activity.account, pwd);
		Message msg = activity.handler.obtainMessage();
		if (activity.user != null) {
			if (activity.user.getSuccess() == 1) {// 登录成功
				Constants.account = activity.user.getAccount();
				// The password is read from the field again, not taken from the response.
				Constants.password = activity.passwordEdit.getText().toString();
				Constants.token = activity.user.getIdent();
				Constants.nickName = activity.user.getNick();
				Constants.avatar = activity.user.getImg();
				Constants.sex = activity.user.getSex();
				Constants.loginScore = activity.user.getScore();
			}
			// Success is sent as what even when it is not 1, so the handler's default branch shows
			// the event.
			msg.what = activity.user.getSuccess();
			msg.obj = activity.user.getEvent();
		} else {
			msg.what = 0;
		}
		msg.sendToTarget();
	}
}
