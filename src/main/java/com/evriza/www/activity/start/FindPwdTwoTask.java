/*
 * Sends the phone, device id and typed code to AccountService.findpwdTwo and posts the outcome to
 * activity.handler. The success value goes into what unchanged, so 1 selects the handler's success
 * case. A null response posts 0.
 */
package com.evriza.www.activity.start;

import android.os.Message;

import com.evriza.www.constants.AppConfig;
import com.evriza.www.entity.Constants;
import com.evriza.www.entity.IdentifiedItem;
import com.evriza.www.net.AccountService;

/**
 * 新密码请求,验证验证码
 * @ClassName: FindPwdTwoTask 
 */
final class FindPwdTwoTask implements Runnable {
	final FindPwdTwoActivity activity;

	FindPwdTwoTask(FindPwdTwoActivity activity) {
		this.activity = activity;
	}

	@Override
    public final void run() {
		String imei = AppConfig.deviceId;
		// 获取验证码
		activity.code = activity.codeEdit.getText().toString();
		IdentifiedItem iItem = AccountService
				.findpwdTwo(activity.phone, imei, activity.code);

		Message msg = activity.handler.obtainMessage();
		if (iItem != null) {
			msg.what = iItem.getSuccess();
			msg.obj = iItem.getEvent();
			// The token is replaced by ident whenever a response arrives, even when success is not
			// 1.
			Constants.token = iItem.getIdent();
		} else {
			msg.what = 0;
		}
		msg.sendToTarget();
	}
}
