package com.evriza.www.person.activity;

import android.os.Message;
import android.util.Log;

import com.evriza.www.entity.BaseResponse;
import com.evriza.www.net.RemoteApi;

/**
 * Runs off the main thread; the result is handed back through avatarUploadHandler, with what set to the
 * success code, or 0 when there is no response.
 */
final class AvatarUploader implements Runnable {

	final PersonBaseInfoActivity activity;

	AvatarUploader(PersonBaseInfoActivity activity) {
		super();
		this.activity = activity;
	}

	public final void run() {
		Log.i("zzj", this.activity.userSummary.getImg());
		BaseResponse resp = RemoteApi.uploadAvatarReq(this.activity.userSummary.getImg());
		Message msg = this.activity.avatarUploadHandler.obtainMessage();
		if(resp != null) {
			msg.what = resp.getSuccess();
			msg.obj = resp.getEvent();
		} else {
			// A null response is reported as 0, the same code as a rejected upload.
			msg.what = 0;
		}

		msg.sendToTarget();
	}
}
