/*
 * Uploads the photo at filePath together with the activity's photoPath off the UI thread. It posts
 * the server's success code and event text to the activity's handler, or code 0 when no response
 * arrived.
 */
package com.evriza.www.person.activity;

import android.os.Message;

import com.evriza.www.entity.BaseResponse;
import com.evriza.www.net.RemoteApi;

final class PhotoUploadTask implements Runnable {
	final PersonSetPhotoNameActivity activity;
	private final String filePath;
	
	PhotoUploadTask(PersonSetPhotoNameActivity photoNameActivity, String filePath) {
		activity = photoNameActivity;
		this.filePath = filePath;
	}
	
	@Override
	public final void run() {
		BaseResponse response = RemoteApi.uploadPhoto(0, filePath, activity.photoPath);
		Message msg = activity.handler.obtainMessage();
		if (response != null) {
			msg.what = response.getSuccess();
			msg.obj = response.getEvent();
		} else {
			msg.what = 0;
		}
		msg.sendToTarget();
	}
}
