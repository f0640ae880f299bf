/*
 * Submits the chosen topics. On a background thread it joins the selected entries' contents and
 * ids into comma-separated strings and sends the ids for the current account. It then forwards the
 * server's success code and message to the activity's submit handler. onPreExecute shows the
 * loading dialog, which that handler later cancels.
 */
package com.evriza.www.activity;

import android.os.AsyncTask;
import android.os.Message;

import com.evriza.www.entity.BaseResponse;
import com.evriza.www.entity.Constants;
import com.evriza.www.net.RemoteApi;
import com.evriza.www.util.LoadingDialogUtil;

import java.util.Set;

final class AngleServiceSubmitTask extends AsyncTask<Object, Void, Object> {

	private final AngleSeviceActivity activity;

	AngleServiceSubmitTask(AngleSeviceActivity angleSeviceActivity) {
		this.activity = angleSeviceActivity;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		// Joined afresh on each confirm, so a retry after a refusal sends only the current choice.
		activity.pendingText = "";
		activity.pendingValue = "";
		if (activity.selectedTopics != null) {
			Set<Integer> keys = activity.selectedTopics.keySet();
			for (Integer key : keys) {
				activity.pendingText = activity.pendingText
						+ activity.selectedTopics.get(key).getContent() + ",";
				// pendingText keeps the display names for the caller's result intent, while
				// pendingValue carries the ids that are sent to the server.
				activity.pendingValue = activity.pendingValue + activity.selectedTopics.get(key).getId() + ",";
				System.out.println(activity.pendingText + "--");
			}
		}
		// 去掉末尾的逗号
		activity.pendingText = activity.pendingText.substring(0,
				(activity.pendingText.length() - 1));
		// Example: for ids 3 and 7 the loop builds "3,7," and this cut leaves "3,7".
		activity.pendingValue = activity.pendingValue.substring(0,
				(activity.pendingValue.length() - 1));
		BaseResponse response = RemoteApi.updateAngleServiceReq(
				Constants.account + "", activity.pendingValue);
		Message message = activity.submitHandler.obtainMessage();
		// A null response becomes code 0 with no message object, which the handler treats as
		// failure with its fallback text.
		if (response != null) {
			message.what = response.getSuccess();
			message.obj = response.getEvent();
		} else {
			message.what = 0;
		}
		message.sendToTarget();
		return null;
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		activity.dialog = LoadingDialogUtil.createDialog(activity.context);
		activity.dialog.show();
	}
}
