package com.evriza.www.person.activity;

import android.os.Message;

import com.evriza.www.entity.BaseResponse;
import com.evriza.www.net.RemoteApi;

final class PersonBindPhoneRunnable implements Runnable {
	final PersonBindNumberTwoActivity activity;
	private final String phone;
	private final String code;

	PersonBindPhoneRunnable(
			PersonBindNumberTwoActivity paramPersonBindNumberTwoActivity,
			String paramString1, String paramString2) {
		activity = paramPersonBindNumberTwoActivity;
		phone = paramString1;
		code = paramString2;
	}

	@Override
	public final void run() {
		// Sends the phone number and the entered code; this blocks, so it runs on a worker thread.
		BaseResponse localBaseResponse = RemoteApi.reqMeterCenterBindPhone(
				this.phone, this.code);
		Message localMessage = activity.handler.obtainMessage();

		if (localBaseResponse != null) {
			localMessage.what = localBaseResponse.getSuccess();
			localMessage.obj = localBaseResponse.getEvent();
		} else {
			// 0 is reported for no response and is handled as a failure.
			localMessage.what = 0;
		}

		localMessage.sendToTarget();
	}
}
