/*
 * Runs the bind-phone request with the entered number and code off the main thread. It then posts
 * the server's success flag and event text to the second-step activity's handler.
 */
package com.evriza.www.person.activity;

import android.os.Message;

import com.evriza.www.entity.BaseResponse;
import com.evriza.www.net.RemoteApi;

final class PersonBindPhoneRunnable implements Runnable {
	final PersonBindNumberTwoActivity activity;
	private final String phone;
	private final String code;

	PersonBindPhoneRunnable(
			PersonBindNumberTwoActivity bindNumberTwoActivity,
			String phone, String code) {
		activity = bindNumberTwoActivity;
		this.phone = phone;
		this.code = code;
	}

	@Override
	public final void run() {
		BaseResponse response = RemoteApi.reqMeterCenterBindPhone(
				this.phone, this.code);
		Message message = activity.handler.obtainMessage();

		if (response != null) {
			message.what = response.getSuccess();
			message.obj = response.getEvent();
		} else {
			// A missing response is posted as what 0 with no text, which the handler's default
			// branch shows as a failure.
			message.what = 0;
		}

		message.sendToTarget();
	}
}
