/*
 * Sends the new nickname for the current account in the background. onPreExecute shows a progress
 * dialog on the UI thread; doInBackground then posts the server's success code and event text, or
 * 0 on no response, to messageHandler, which closes that dialog.
 */
package com.evriza.www.person.activity;

import android.os.AsyncTask;
import android.os.Message;

import com.evriza.www.entity.BaseResponse;
import com.evriza.www.entity.Constants;
import com.evriza.www.net.RemoteApi;
import com.evriza.www.util.LoadingDialogUtil;

final class UpdateNicknameTask extends AsyncTask<Object, Integer, Object> {
	final PersonAlterInfoActivity activity;
	
	UpdateNicknameTask(PersonAlterInfoActivity alterInfoActivity) {
		activity = alterInfoActivity;
	}
	
	@Override
	protected final Object doInBackground(Object... params) {
		// activity.nickname must already hold the new name before the task is executed.
		BaseResponse response = RemoteApi.updateNickNameReq(String.valueOf(Constants.account), activity.nickname);
		Message msg = activity.messageHandler.obtainMessage();
		if (response != null) {
			msg.what = response.getSuccess();
			msg.obj = response.getEvent();
		} else {
			msg.what = 0;
		}
		msg.sendToTarget();
		return null;
	}
	
	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		activity.progressDialog = LoadingDialogUtil.createDialog(activity.context);
		activity.progressDialog.show();
	}
}
