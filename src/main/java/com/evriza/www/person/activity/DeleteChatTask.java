/*
 * Sends a delete for one chat time of the current account off the UI thread and reports to the
 * activity's handler: code 3 on success, code 4 when no response arrived.
 */
package com.evriza.www.person.activity;

import android.os.Message;

import com.evriza.www.entity.BaseResponse;
import com.evriza.www.entity.Constants;
import com.evriza.www.net.RemoteApi;

final class DeleteChatTask implements Runnable {
	final PersonAddChatTimeActivity activity;
	private final String chatId;
	
	DeleteChatTask(PersonAddChatTimeActivity addChatTimeActivity, String chatId) {
		activity = addChatTimeActivity;
		this.chatId = chatId;
	}
	
	@Override
	public final void run() {
		BaseResponse response = RemoteApi.reqDelectChat(Constants.account, chatId);
		Message message = activity.handler.obtainMessage();
		if (response != null) {
			if (response.getSuccess() == 1) {
				// A response with any other success value leaves what at the obtained message's
				// default of 0.
				message.what = 3;
			}
		} else {
			message.what = 4;
		}
		message.sendToTarget();
	}
}
