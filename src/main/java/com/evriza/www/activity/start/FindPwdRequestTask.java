/*
 * Runs off the main thread: sends the entered phone to AccountService.findpwdOne and posts the
 * reply code and event text to the activity's handler.
 */
package com.evriza.www.activity.start;

import android.os.Message;

import com.evriza.www.entity.AttachedItem;
import com.evriza.www.net.AccountService;

final class FindPwdRequestTask implements Runnable {
	final FindPwdOneActivity activity;

	FindPwdRequestTask(FindPwdOneActivity findPwdOneActivity) {
		activity = findPwdOneActivity;
	}

	public final void run() {
		activity.phone = activity.phoneEdit.getText().toString();

		AttachedItem item = AccountService.findpwdOne(activity.phone);
		Message message = activity.handler.obtainMessage();
		if (item != null) {
			// Stored before sendToTarget, so the handler sees it when it builds the next Intent.
			activity.attch = item.getAttach();
			message.what = item.getSuccess();
			message.obj = item.getEvent();
		} else {
			// A null reply becomes code 0, which takes the handler's failure branch.
			message.what = 0;
		}

		message.sendToTarget();
	}
}
