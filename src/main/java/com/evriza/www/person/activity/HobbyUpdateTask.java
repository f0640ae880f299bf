/*
 * Sends the activity's hobby for the current account and reports the reply to the activity's
 * handler as a message. what is the server's success code and obj is its event text. onPreExecute
 * shows a loading dialog on the UI thread before the request starts.
 */
package com.evriza.www.person.activity;

import android.os.AsyncTask;
import android.os.Message;

import com.evriza.www.entity.BaseResponse;
import com.evriza.www.entity.Constants;
import com.evriza.www.net.RemoteApi;
import com.evriza.www.util.LoadingDialogUtil;

final class HobbyUpdateTask extends AsyncTask<Object, Object, Object> {
    private final PersonInfoHobbyActivity activity;

	HobbyUpdateTask(final PersonInfoHobbyActivity activity) {
        this.activity = activity;
    }

    @Override
	protected final Object doInBackground(
			final Object... params) {
		BaseResponse response = RemoteApi.updateHobby(Constants.account
				+ "", this.activity.hobby);
		// obtainMessage binds the message to that handler, so sendToTarget from this background
		// thread delivers it on the handler's thread.
		Message message = this.activity.handler.obtainMessage();
		if (response != null) {
			message.what = response.getSuccess();
			message.obj = response.getEvent();
		} else {
			// With no response, obj stays null.
			message.what = 0;
		}
		message.sendToTarget();
		return null;
	}

    @Override
	protected final void onPreExecute() {
		super.onPreExecute();
		this.activity.dialog = LoadingDialogUtil
				.createDialog(this.activity.context);
		this.activity.dialog.show();
	}
}
