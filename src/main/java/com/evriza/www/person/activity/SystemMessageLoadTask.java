/*
 * Loads a page of system messages in the background: while isLoading is set the page replaces
 * messages, otherwise it is appended as a load-more page. Code 0 goes to the handler in both
 * cases, and the handler copies the list into messageBuffer. onPostExecute then stops the refresh
 * spinner and decides whether load-more stays available.
 */
package com.evriza.www.person.activity;

import android.os.AsyncTask;

import com.evriza.www.entity.SystemMessage;
import com.evriza.www.net.RemoteApi;

import java.util.List;

final class SystemMessageLoadTask extends AsyncTask<Object, Integer, Void> {
	final PersonSystemMessageActivity activity;
	
	SystemMessageLoadTask(PersonSystemMessageActivity systemMessageActivity) {
		activity = systemMessageActivity;
	}
	
	private Void loadSystemMessages() {
		try {
			if (activity.isLoading) {
				activity.messages = RemoteApi.getAllSystemMessage(activity.page);
			} else {
				// Appending needs an existing list; nothing is added when messages is null or the
				// page comes back null.
				if (activity.messages != null) {
					List<SystemMessage> messages = RemoteApi.getAllSystemMessage(activity.page);
					if (messages != null) {
						activity.messages.addAll(messages);
					}
				}
			}
			activity.handler.sendEmptyMessage(0);
		} catch (Exception e) {
			// A failed load ends the loading as well; the buffer keeps what it had.
			activity.handler.sendEmptyMessage(0);
		}
		return null;
	}
	
	@Override
	protected final Void doInBackground(Object... params) {
		return loadSystemMessages();
	}
	
	@Override
	protected final void onPostExecute(Void result) {
		super.onPostExecute(result);
		activity.listView.stopRefresh();
		// Fewer than ten buffered messages are taken as the end of the data, e.g. 7 turns
		// load-more off and 10 keeps it on.
		if (activity.messageBuffer != null && activity.messageBuffer.size() < 10) {
			activity.listView.setPullLoadMore(0);// 所有数据加载完毕，不显示底部加载更多
		} else {
			activity.listView.setPullLoadMore(1);// 底部加载更多
		}
		if (activity.adapter != null) {
			activity.adapter.notifyDataSetChanged();
		}
	}
}
