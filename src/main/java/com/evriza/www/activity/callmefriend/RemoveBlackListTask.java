/*
 * Takes the friend named by the intent's "num" extra off the blacklist and, on success, returns
 * FriendPersonActivity to its normal, unfollowed state. doInBackground sends the request.
 * onPostExecute, on the UI thread, shows the follow controls again, clears the flags and rebuilds
 * the popup menu.
 */
package com.evriza.www.activity.callmefriend;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;

import com.evriza.www.entity.BaseResponse;
import com.evriza.www.net.FriendService;
import com.evriza.www.util.ToastUtil;
import com.evriza.yy.R;

/**
 * Class  : FriendPersonActivity.java
 * Function:移除黑名单
 */
public final class RemoveBlackListTask extends AsyncTask<Object, Object, Object> {
	private FriendPersonActivity activity;

	public RemoveBlackListTask(FriendPersonActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return FriendService.removeBlackList(activity.intent.getStringExtra("num"));
	}

	@Override
	protected final void onPostExecute(Object result) {
		BaseResponse response = (BaseResponse) result;
		super.onPostExecute(response);
		if (response != null) {
			switch (response.getSuccess()) {
				case 1:
					ToastUtil.showToast(activity.context, "移除黑名单成功");
					// Removal always lands in the unfollowed look with following false, matching
					// AddBlackListTask, which cleared following when the friend was blacklisted.
					activity.attentionText.setVisibility(View.VISIBLE);
					activity.attentionText.setText("加关注");
					activity.attentionText.setTextColor(activity.getResources().getColor(R.color.bgwhite));
					activity.attentionButton.setVisibility(View.VISIBLE);
					activity.attentionButton.setBackgroundResource(R.drawable.attention);
					activity.following = false;
					activity.inBlackList = false;
					// The single add item restored here is what PersonMenuClickListener acts on
					// next, since inBlackList is now false.
					activity.popupMenu.clearItem();
					activity.popupMenu.addItem("加入黑名单");
					activity.addBadMan = false;
					break;
				default:
					// Null responses show nothing; failures show the server's event text in place
					// of the fixed message when it is not empty.
					if (!TextUtils.isEmpty(response.getEvent())) {
						ToastUtil.showToast(activity.context, response.getEvent());
					} else {
						ToastUtil.showToast(activity.context, "移除黑名单失败");
					}
					break;
			}
		}
	}
}
