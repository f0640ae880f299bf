/*
 * Asks the server to delete the activity's selectedPhotos for the current account. The server's
 * success code is passed to the activity's handler as the message code, and 0 is sent when there
 * is no response.
 */
package com.evriza.www.person.activity;

import android.os.AsyncTask;

import com.evriza.www.entity.BaseResponse;
import com.evriza.www.entity.Constants;
import com.evriza.www.net.RemoteApi;

final class PhotoDeleteTask extends AsyncTask<Object, Object, Object> {
    private final PersonPhotoActivity activity;

	PhotoDeleteTask(final PersonPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
	protected final Object doInBackground(
			final Object... params) {
		BaseResponse res = RemoteApi.reqDeletePhoto(
				Constants.account, this.activity.selectedPhotos);
		if (res != null) {
			this.activity.handler.sendEmptyMessage(res.getSuccess());
		} else {
			this.activity.handler.sendEmptyMessage(0);
		}
		return null;
	}

}
