/*
 * Puts the friend named by the intent's "num" extra on the blacklist and, on success, switches
 * FriendPersonActivity into its blacklisted state. The request runs in doInBackground.
 * onPostExecute changes views, flags and the popup menu on the UI thread. activity.intent must be
 * set before the task runs.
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
 * Function:添加黑名单
 */
public final class AddBlackListTask extends AsyncTask<Object, Object, Object> {
	private FriendPersonActivity activity;

	public AddBlackListTask(FriendPersonActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return FriendService.addBlackList(activity.intent.getStringExtra("num"));
	}

	@Override
	protected final void onPostExecute(Object result) {
		BaseResponse response = (BaseResponse) result;
		super.onPostExecute(response);
		if (response != null) {
			switch (response.getSuccess()) {
				case 1:
					ToastUtil.showToast(activity.context, "添加黑名单成功");
					// The follow controls are hidden but also reset to the unfollowed look, so
					// RemoveBlackListTask only has to make them visible again.
					activity.attentionText.setVisibility(View.GONE);
					activity.attentionText.setTextColor(activity.getResources().getColor(R.color.bgwhite));
					activity.attentionText.setText("加关注");
					activity.attentionButton.setBackgroundResource(R.drawable.attention);
					activity.attentionButton.setVisibility(View.GONE);
					activity.inBlackList = true;
					activity.following = false;
					// The menu is rebuilt with a single remove item; PersonMenuClickListener picks
					// its task from inBlackList, not from the item text.
					activity.popupMenu.clearItem();
					activity.popupMenu.addItem("移除黑名单");
					activity.addBadMan = true;
					break;
				default:
					if (!TextUtils.isEmpty(response.getEvent())) {
						ToastUtil.showToast(activity.context, response.getEvent());
					} else {
						ToastUtil.showToast(activity.context, "添加黑名单失败");
					}
					break;
			}
		}
	}
}
