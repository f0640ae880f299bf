/*
 * Sends the selected gift, with the trimmed message text, to targetNum on a background thread and
 * reports through the activity's handler. Code 3 means success, code 4 carries the server's event
 * text, and code 2 means an exception was thrown.
 */
package com.evriza.www.activity.callmefriend;

import android.os.AsyncTask;
import android.os.Message;

import com.evriza.www.net.GiftApi;
import com.evriza.www.entity.BaseResponse;

final class SendGiftTask extends AsyncTask{
	final SendGiftActivity activity;
	SendGiftTask(SendGiftActivity activity) {
		this.activity = activity;
	}
	private Void sendGift() {
		try {
			String giftWords = this.activity.messageInput.getText().toString().trim();
			// selectedIndex must be a valid position in gifts. An out-of-range index, a null list
			// or a null response throws and is reported as code 2.
			BaseResponse response = GiftApi.reqSendGift(this.activity.gifts.get(this.activity.selectedIndex).getGiftId(),this.activity.targetNum, giftWords);
			if (response.getSuccess() == 1) {
				this.activity.handler.sendEmptyMessage(3);
			} else {
				//通过handler发送结果
				Message message = this.activity.handler.obtainMessage();
				message.what = 4;
				message.obj = response.getEvent();
				message.sendToTarget();
			}
		} catch (Exception e) {
			this.activity.handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return sendGift();
	}
	
	/**
	 * Left empty because the outcome is already sent through the handler from doInBackground.
	 */
	@Override
	protected void onPostExecute(Object obj) {
	}
	
}
