/*
 * Follows the friend whose number is the "num" extra of FriendPersonActivity's intent.
 * doInBackground sends the request on a worker thread. onPostExecute, back on the UI thread,
 * updates the page's follow text, button background and following flag. activity.intent must
 * already be set when the task runs.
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
 * Function:关注米友
 */
public final class AddAttentionTask extends AsyncTask<Object, Object, Object> {
	private FriendPersonActivity activity;

	public AddAttentionTask(FriendPersonActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return FriendService.addAttentionMessage(activity.intent.getStringExtra("num"));
	}

	@Override
	protected final void onPostExecute(Object result) {
		BaseResponse response = (BaseResponse) result;
		super.onPostExecute(response);
		// A null response shows nothing and leaves the page as it was. Any success value other
		// than 1 counts as failure, and the server's event text is shown in place of the fixed
		// message when it is not empty.
		if (response != null) {
			switch (response.getSuccess()) {
				case 1:
					ToastUtil.showToast(activity.context, "关注成功");
					activity.attentionText.setText("已关注");
					activity.attentionButton.setBackgroundResource(R.drawable.attention_press);
					activity.following = true;
					break;
				default:
					if (!TextUtils.isEmpty(response.getEvent())) {
						ToastUtil.showToast(activity.context, response.getEvent());
					} else {
						ToastUtil.showToast(activity.context, "关注失败");
					}
					break;
			}
		}
	}
}
