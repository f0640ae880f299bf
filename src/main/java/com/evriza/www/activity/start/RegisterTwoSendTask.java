/*
 * Asks the server to send the registration SMS again for activity.phone, with the device id, MAC
 * and channel id, and posts the result to activity.handler. The returned attach goes into
 * resendAttach. Success is shifted by 2 so it cannot collide with the validate task's codes.
 */
package com.evriza.www.activity.start;

import android.os.Message;

import com.evriza.www.constants.AppConfig;
import com.evriza.www.entity.AttachResponse;
import com.evriza.www.net.AccountService;

/**
 * 重新发送注册短信
 * 
 * @ClassName: RegisterTwoSendTask
 */
final class RegisterTwoSendTask implements Runnable {
	final RegisterTwoActivity activity;

	RegisterTwoSendTask(RegisterTwoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		String deviceId = AppConfig.deviceId;
		String macAddress = AppConfig.macAddress;
		// Same MAC fallback as the first step: a missing or empty MAC becomes the device id.
		if (macAddress == null || "".equals(macAddress)) {
			macAddress = deviceId;
		}
		String channelId = AppConfig.channelId;
		AttachResponse registerPhone = AccountService.regSendPhone(
				activity.phone, deviceId, macAddress, channelId);

		Message msg = activity.handler.obtainMessage();
		if (registerPhone != null) {
			// Saved into resendAttach, so the attach value from the first step is kept.
			activity.resendAttach = registerPhone.getAttach();
			// Example: success 1 becomes 3, the "code sent" case; success 0 becomes 2 and takes
			// the default branch.
			msg.what = registerPhone.getSuccess() + 2;
			msg.obj = registerPhone.getEvent();
		} else {
			msg.what = 0;
		}
		msg.sendToTarget();
	}
}
