/*
 * Fetches data into the activity's user field in the background. Then, on the UI thread, it posts
 * code 1 to the handler when something arrived and code 2 when the result was null.
 */
package com.evriza.www.person.activity;

import android.os.AsyncTask;
import android.os.Message;

import com.evriza.www.net.RemoteApi;

final class MeterCenterTask extends AsyncTask<Object, Integer, Void> {
	final PersonActivity activity;
	
	MeterCenterTask(PersonActivity personActivity) {
		activity = personActivity;
	}
	
	@Override
	protected final Void doInBackground(Object... params) {
		activity.user = RemoteApi.reqMeterCenterData();
		return null;
	}
	
	@Override
	protected final void onPostExecute(Void result) {
		Message msg = activity.handler.obtainMessage();
		if (activity.user == null) {
			msg.what = 2;
		} else {
			msg.what = 1;
		}
		msg.sendToTarget();
	}
}
