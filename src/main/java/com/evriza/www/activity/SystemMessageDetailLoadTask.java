/*
 * Fetches one system message using the id and type passed in the launching intent, defaulting
 * either to 0, and fills the name, time and content views once it arrives.
 */
package com.evriza.www.activity;

import android.os.AsyncTask;

import com.evriza.www.net.RemoteApi;

public final class SystemMessageDetailLoadTask extends
	AsyncTask<Void, Void, Void> {

    final DetailSystemMessageActivity activity;

    public SystemMessageDetailLoadTask(DetailSystemMessageActivity detailSystemMessageActivity) {
	this.activity = detailSystemMessageActivity;
    }

    @Override
    protected final Void doInBackground(Void... params) {
	// The result is kept on the activity so that onPostExecute, which runs on the UI thread, can
	// read it after the background call returns.
	activity.message = RemoteApi.getSystemMessage(activity
		.getIntent().getIntExtra("key_tid", 0), activity.getIntent()
		.getIntExtra("key_type", 0));
	return null;
    }

    @Override
    protected final void onPostExecute(
	    Void result) {
	super.onPostExecute(result);

	// A null message leaves the views as they are; markSuccess is called only when data arrived.
	if (activity.message != null) {
	    activity.markSuccess();
	    activity.typeText.setText(activity.message.getName());

	    activity.dateText.setText(activity.message.getAddTime());

	    activity.contentText.setText(activity.message.getContent());
	}
    }

}
