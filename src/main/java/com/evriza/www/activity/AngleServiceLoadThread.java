/*
 * Fetches the topic list off the main thread and stores it on the activity. It then posts a
 * message to the activity's load handler: code 2 when the fetch returned null and 1 otherwise.
 */
package com.evriza.www.activity;

import android.os.Bundle;
import android.os.Message;

import com.evriza.www.net.ListDataApi;

final class AngleServiceLoadThread extends Thread {

	final AngleSeviceActivity activity;

	AngleServiceLoadThread(AngleSeviceActivity angleSeviceActivity) {
		this.activity = angleSeviceActivity;
	}

	@Override
	public final void run() {
		activity.topics = ListDataApi.reqAngleServiceData();
		Message message = activity.loadHandler.obtainMessage();
		Bundle bundle = new Bundle();
		message.setData(bundle);
		if (activity.topics == null) {
			message.what = 2;
		} else {
			message.what = 1;
		}
		message.sendToTarget();
	}
}
