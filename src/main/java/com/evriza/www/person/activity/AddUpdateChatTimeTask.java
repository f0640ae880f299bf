/*
 * Runs a remote add-or-update of a chat time window off the UI thread. It then reports the outcome
 * to the activity's handler: the code is the server's success value, and the server's event text
 * goes in obj.
 */
package com.evriza.www.person.activity;

import android.os.Message;

import com.evriza.www.entity.BaseResponse;
import com.evriza.www.net.RemoteApi;

final class AddUpdateChatTimeTask implements Runnable {
	final PersonAddChatTimeActivity activity;
	private final int status;
	private final String begin;
	private final String end;
	
	AddUpdateChatTimeTask(PersonAddChatTimeActivity addChatTimeActivity, int status, String begin, String end) {
		activity = addChatTimeActivity;
		this.status = status;
		this.begin = begin;
		this.end = end;
	}
	
	@Override
	public final void run() {
		BaseResponse response = RemoteApi.reqAddUpdatePhoneTimeData(status, begin, end);
		Message message = activity.handler.obtainMessage();
		if (response != null) {
			message.what = response.getSuccess();
			message.obj = response.getEvent();
		} else {
			// A null response, such as a failed request, is reported as code 0, the same as any
			// non-success code.
			message.what = 0;
		}
		message.sendToTarget();
	}
}
