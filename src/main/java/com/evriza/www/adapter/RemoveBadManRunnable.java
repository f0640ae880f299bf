/*
 * Calls GiftApi.reqRemoveBlackOrFriend with 1 and the user's number off the main thread. It then
 * sends the success code and event text to the adapter's handler, or 0 with no text when no
 * response came back.
 */
package com.evriza.www.adapter;

import android.os.Message;

import com.evriza.www.entity.BaseResponse;
import com.evriza.www.net.GiftApi;

final class RemoveBadManRunnable implements Runnable {
	final BadManAdapter adapter;
	private final String num;

	RemoveBadManRunnable(BadManAdapter adapter, String num) {
		this.adapter = adapter;
		this.num = num;
	}

	@Override
	public void run() {
		BaseResponse response = GiftApi.reqRemoveBlackOrFriend(
				1, num);
		Message msg = adapter.handler.obtainMessage();
		if (response != null) {
			msg.what = response.getSuccess();
			msg.obj = response.getEvent();
		} else {
			msg.what = 0;
		}
		msg.sendToTarget();
	}
}
