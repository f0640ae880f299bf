/*
 * Fetches a page of photos for userNum into the activity's photos, then sends message 2.
 */
package com.evriza.www.person.activity;

import android.os.AsyncTask;

import com.evriza.www.net.RemoteApi;

final class PhotoLoadTask extends AsyncTask<Object, Object, Object> {
    private final PersonPhotoActivity activity;

	PhotoLoadTask(final PersonPhotoActivity activity) {
        this.activity = activity;
    }

	@Override
	protected final Object doInBackground(
			final Object... params) {
		this.activity.photos = RemoteApi.reqMeterPhotosData(
				this.activity.userNum, this.activity.page);
        // Sent even when the fetch gave null, and the handler then shows the empty layout.
        this.activity.handler.sendEmptyMessage(2);
		return null;
	}
}
