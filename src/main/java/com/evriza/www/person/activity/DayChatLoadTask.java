/*
 * Loads the chat times for one entry of the activity in the background and signals code 0 to the
 * activity's loadHandler.
 */
package com.evriza.www.person.activity;

import android.os.AsyncTask;

import com.evriza.www.net.RemoteApi;

final class DayChatLoadTask extends AsyncTask<Object, Integer, Object> {
	final PersonAddChatTimeActivity activity;
	
	DayChatLoadTask(PersonAddChatTimeActivity addChatTimeActivity) {
		activity = addChatTimeActivity;
	}
	
	@Override
	protected final Object doInBackground(Object... params) {
		// The request sends position plus one as a string, e.g. position 0 sends "1". timeEntries
		// is assigned before the message is sent, so the handler sees the new list.
		activity.timeEntries = RemoteApi.reqDayChat(String.valueOf(activity.position + 1));
		activity.loadHandler.sendEmptyMessage(0);
		return null;
	}
	
	@Override
	protected final void onPostExecute(Object result) {
	}
}
