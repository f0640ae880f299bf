/*
 * Fetches one page of a friend's photos, chosen by friendNum and pageNum, on a worker thread. It
 * stores the result in the activity's photos field and sends message 1 so the handler draws them.
 */
package com.evriza.www.activity.callmefriend;

import android.os.AsyncTask;

import com.evriza.www.net.RemoteApi;

/**
 * Class  : FriendPhotoActivity.java
 * Function:米友照片加载器
 */
final class LoadPhotosTask extends AsyncTask<Object, Object, Object> {
	private FriendPhotoActivity activity;

	LoadPhotosTask(FriendPhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		activity.photos = RemoteApi.reqMeterPhotosData(activity.friendNum, activity.pageNum);
		activity.handler.sendEmptyMessage(1);
		return null;
	}
}
