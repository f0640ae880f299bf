/*
 * Builds comma-separated topic names and ids from the selected map, sends the ids for the current
 * account and reports the reply to the activity's handler as a message. what is the success code,
 * or 0 when there is no response. onPreExecute shows the loading dialog before the request starts.
 */
package com.evriza.www.person.activity;

import android.os.AsyncTask;
import android.os.Message;

import com.evriza.www.entity.BaseResponse;
import com.evriza.www.entity.Constants;
import com.evriza.www.net.RemoteApi;
import com.evriza.www.util.LoadingDialogUtil;

final class TopicSubmitTask extends AsyncTask<Object, Object, Object> {
    private final PersonInfoTopicActivity activity;

	TopicSubmitTask(final PersonInfoTopicActivity activity) {
        this.activity = activity;
    }

    @Override
	protected final Object doInBackground(
			final Object... params) {
		if (this.activity.selected != null) {
			// Order follows the map's keySet. For example, selected items "a" (id 5) and "b" (id
			// 9) give "a,b," and "5,9," appended to whatever the fields already hold.
			for (Integer item : this.activity.selected.keySet()) {
				this.activity.topicNames += this.activity.selected
						.get(item).getContent()
						+ ",";
				this.activity.topicIds += this.activity.selected.get(
						item).getId()
						+ ",";
				System.out.println(this.activity.topicNames + "--");
			}

		}
		// drop the trailing separator
		this.activity.topicNames = this.activity.topicNames.substring(0,
				this.activity.topicNames.length() - 1);
		this.activity.topicIds = this.activity.topicIds.substring(0,
				this.activity.topicIds.length() - 1);
		BaseResponse response = RemoteApi.updateTopicReq(
				Constants.account + "", this.activity.topicIds);
		// The message is bound to the activity's handler, so the reply is handled on that
		// handler's thread.
		Message message = this.activity.handler.obtainMessage();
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
		// Runs on the UI thread before doInBackground, so the dialog exists before any reply can
		// be handled.
		this.activity.dialog = LoadingDialogUtil
				.createDialog(this.activity.context);
		this.activity.dialog.show();
	}
}
