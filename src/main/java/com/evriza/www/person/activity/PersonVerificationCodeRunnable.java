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
			PersonBindNumberActivity paramPersonBindNumberActivity,
			String paramString) 
	{
		activity = paramPersonBindNumberActivity;
		phone = paramString;
		}

	@Override
	public final void run() 
	{
		// This blocking network call must run off the UI thread.
		BaseResponse localBaseResponse = RemoteApi
				.reqMeterCenterSendVerificationCode(this.phone);
		Message localMessage = activity.handler.obtainMessage();

		if (localBaseResponse != null) 
		{
			// The server success code becomes what; the handler treats only 1 as success.
			localMessage.what = localBaseResponse.getSuccess();
			localMessage.obj = localBaseResponse.getEvent();
		} else 
		{
			// A missing response is reported as 0, which lands in the handler's failure branch.
			localMessage.what = 0;
		}

		localMessage.sendToTarget();
	}
}
