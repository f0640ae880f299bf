/*
 * Requests a verification code for the given number off the main thread. It then posts the success
 * flag and event text to the first bind step's handler.
 */
package com.evriza.www.person.activity;

import android.os.Message;

import com.evriza.www.entity.BaseResponse;
import com.evriza.www.net.RemoteApi;

// 请求验证码
final class PersonVerificationCodeRunnable implements Runnable 
{
	final PersonBindNumberActivity activity;
	private final String phone;

	PersonVerificationCodeRunnable(
			PersonBindNumberActivity bindNumberActivity,
			String phone) 
	{
		activity = bindNumberActivity;
		this.phone = phone;
		}

	@Override
	public final void run() 
	{
		BaseResponse response = RemoteApi
				.reqMeterCenterSendVerificationCode(this.phone);
		Message message = activity.handler.obtainMessage();

		if (response != null) 
		{
			message.what = response.getSuccess();
			message.obj = response.getEvent();
		} else 
		{
			// With no response, what is 0 and obj stays null, which the handler shows as the
			// generic failure toast.
			message.what = 0;
		}

		message.sendToTarget();
	}
}
