/*
 * Sends the typed phone number with the device id, MAC address and channel id to
 * AccountService.regSendPhone. It keeps the returned attach on the activity and posts success as
 * what for the handler. A null response posts 0.
 */
package com.evriza.www.activity.start;

import android.os.Message;

import com.evriza.www.constants.AppConfig;
import com.evriza.www.entity.AttachResponse;
import com.evriza.www.net.AccountService;

/**
 * 第一步注册发送手机号码
 * 
 * @ClassName: RegisterOneTask
 */
final class RegisterOneTask implements Runnable {
	final RegisterOneActivity activity;

	RegisterOneTask(RegisterOneActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.phoneNumber = activity.phoneEdit.getText().toString();
		String deviceId = AppConfig.deviceId;
		String macAddress = AppConfig.macAddress;
		// A null or empty MAC is replaced by the device id, so that field still carries an
		// identifier.
		if (macAddress == null || "".equals(macAddress)) {
			macAddress = deviceId;
		}
		String channelId = AppConfig.channelId;
		AttachResponse registerPhone = AccountService.regSendPhone(
				activity.phoneNumber, deviceId, macAddress, channelId);

		Message msg = activity.handler.obtainMessage();
		if (registerPhone != null) {
			// Stored before the message is sent, so RegisterOneHandler can put it into the intent.
			activity.attach = registerPhone.getAttach();
			msg.what = registerPhone.getSuccess();
			msg.obj = registerPhone.getEvent();
		} else {
			msg.what = 0;
		}
		msg.sendToTarget();
	}
}
