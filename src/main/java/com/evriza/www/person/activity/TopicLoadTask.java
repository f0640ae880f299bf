/*
 * Prepares the topic store and fetches the topic list in the background, then always sends message
 * 2 to dataHandler.
 */
package com.evriza.www.person.activity;

import android.os.AsyncTask;

import com.evriza.www.dao.TopicDao;
import com.evriza.www.net.EvaluateApi;

public final class TopicLoadTask extends AsyncTask<Object, Object, Object> {
    private final PersonInfoTopicActivity activity;

	public TopicLoadTask(final PersonInfoTopicActivity activity) {
        this.activity = activity;
    }

    @Override
	protected final Object doInBackground(
			final Object... params) {
		// topicStore is set before the message is sent, because the handler uses it when message 2
		// arrives.
		this.activity.topicStore = new TopicDao(this.activity.context);
		this.activity.topics = EvaluateApi.getTopic();
		this.activity.dataHandler.sendEmptyMessage(2);
		return null;
	}
}
