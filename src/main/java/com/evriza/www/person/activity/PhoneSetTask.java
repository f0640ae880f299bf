/*
 * Sends the activity's callerType as a string and reports the outcome to the activity's handler as
 * a message code.
 */
package com.evriza.www.person.activity;

import android.os.AsyncTask;

import com.evriza.www.entity.BaseResponse;
import com.evriza.www.net.RemoteApi;

/**
 * Saves who may call using the callerType code.
 */
final class PhoneSetTask extends AsyncTask<Object, Object, Object> {
    private final PersonSetPhoneActivity activity;

	PhoneSetTask(final PersonSetPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
	protected final Object doInBackground(
			final Object... params) {
		BaseResponse res = RemoteApi
				.reqSetCallPeople("" + this.activity.callerType);
		// Only a success code of 1 counts as saved; any other code, or no response at all, sends
		// 2.
		if (res != null && res.getSuccess() == 1) {
            this.activity.handler.sendEmptyMessage(1);
		} else {
            this.activity.handler.sendEmptyMessage(2);
		}
		return null;
	}

	/**
	 * Nothing is done here because the result has already been sent by message from
	 * doInBackground.
	 */
	@Override
	protected final void onPostExecute(final Object result) {
	}
}
