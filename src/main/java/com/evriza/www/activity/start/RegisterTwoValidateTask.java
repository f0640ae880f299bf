/*
 * Checks the typed verification code with AccountService.regValidateMsg and posts the raw success
 * value to activity.handler, so 1 selects the success path. A null response posts 0.
 */
package com.evriza.www.activity.start;

import android.os.Message;

import com.evriza.www.constants.AppConfig;
import com.evriza.www.entity.Constants;
import com.evriza.www.entity.NumberedAttachResponse;
import com.evriza.www.net.AccountService;

/**
 * 验证验证码
 * @ClassName: RegisterTwoValidateTask 
 */
final class RegisterTwoValidateTask implements Runnable {
	final RegisterTwoActivity activity;

	RegisterTwoValidateTask(RegisterTwoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		String deviceId = AppConfig.deviceId;
		// attach is overwritten with the typed code, which the handler later passes on as the
		// "vcode" extra.
		activity.attach = activity.codeEdit.getText().toString();
		NumberedAttachResponse validateMsg = AccountService.regValidateMsg(
				activity.phone, deviceId, activity.attach);

		Message msg = activity.handler.obtainMessage();
		if (validateMsg != null) {
			// The attach from the response goes into validateAttach.
			activity.validateAttach = validateMsg.getAttach();
			msg.what = validateMsg.getSuccess();
			msg.obj = validateMsg.getEvent();
			// The token is replaced whenever a response arrives, even when validation fails.
			Constants.token = validateMsg.getIdent();
		} else {
			msg.what = 0;
		}
		msg.sendToTarget();
	}
}
