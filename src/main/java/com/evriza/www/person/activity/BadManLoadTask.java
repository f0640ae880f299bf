/*
 * Fetches a page of the bad-man list in the background, then posts code 0 to the activity's
 * messageHandler on the UI thread so the list is redrawn.
 */
package com.evriza.www.person.activity;

import android.os.AsyncTask;

import com.evriza.www.entity.Constants;
import com.evriza.www.net.RemoteApi;

final class BadManLoadTask extends AsyncTask<Object, Integer, Void> {
	final PersonBadManActivity activity;
	
	BadManLoadTask(PersonBadManActivity badManActivity) {
		activity = badManActivity;
	}
	
	private Void loadBadManList() {
		try {
			// While refreshing, the fetched page replaces the whole list; otherwise it is appended
			// as a load-more page, using the activity's pageNumber and selectedIndex.
			if (activity.isRefreshing) {
				activity.badManList = RemoteApi.reqFriendBoardData(Constants.account, 1, activity.pageNumber, activity.selectedIndex);
			} else {
				activity.badManList.addAll(RemoteApi.reqFriendBoardData(Constants.account, 1, activity.pageNumber, activity.selectedIndex));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected final Void doInBackground(Object... params) {
		return loadBadManList();
	}

	@Override
	protected final void onPostExecute(Void result) {
		activity.messageHandler.sendEmptyMessage(0);
	}
}
