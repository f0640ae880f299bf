/*
 * Unfollows the friend named by the "num" extra on FriendPersonActivity's intent. The request runs
 * in doInBackground, and onPostExecute resets the follow text, button background and following
 * flag on the UI thread. activity.intent must be set before the task runs.
 */
package com.evriza.www.activity.callmefriend;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.evriza.www.entity.BaseResponse;
import com.evriza.www.net.FriendService;
import com.evriza.www.util.ToastUtil;
import com.evriza.yy.R;

/**
 * Class  : FriendPersonActivity.java
 * Function:取消关注米友
 */
public final class RemoveAttentionTask extends AsyncTask<Object, Object, Object> {
	private FriendPersonActivity activity;

	public RemoveAttentionTask(FriendPersonActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return FriendService.removeAttentionMessage(activity.intent.getStringExtra("num"));
	}

	@Override
	protected final void onPostExecute(Object result) {
		BaseResponse response = (BaseResponse) result;
		super.onPostExecute(response);
		// A null response changes nothing and shows no message. Any success value but 1 shows the
		// server's event text, or a fixed failure text when the event is empty.
		if (response != null) {
			switch (response.getSuccess()) {
				case 1:
					ToastUtil.showToast(activity.context, "已取消关注");
					activity.attentionText.setText("加关注");
					activity.attentionButton.setBackgroundResource(R.drawable.attention);
					activity.following = false;
					break;

				default:
					if (!TextUtils.isEmpty(response.getEvent())) {
						ToastUtil.showToast(activity.context, response.getEvent());
					} else {
						ToastUtil.showToast(activity.context, "取消关注失败");
					}
					break;
			}
		}

	}
}
