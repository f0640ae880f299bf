/*
 * Handles message 0 from SearchFriendsTask on the UI thread and ignores other codes. It hides the
 * loading view and then either shows the no-result layout with a network or empty text, or copies
 * searchedFriends into visibleFriends and passes them to the adapter.
 */
package com.evriza.www.activity.callmefriend;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.evriza.www.util.ToastUtil;

/**
  * Class  : SearchFriendResultActivity.java
  * Function:搜索结果handler
  */
final class SearchResultHandler extends Handler {

	private SearchFriendResultActivity activity;
	SearchResultHandler(SearchFriendResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == 0) {
			activity.loadingLayout.setVisibility(View.GONE);
			//结果异常
			if (activity.friends == null) {
				activity.noResultText.setText("网络连接异常");
				activity.noResultLayout.setVisibility(View.VISIBLE);
				ToastUtil.showToast(activity.context, "网络连接异常，点击返回搜索");
			} else if (activity.friends.size() == 0) {
				activity.noResultText.setText("未搜索到相关数据，点击返回搜索");
				activity.noResultLayout.setVisibility(View.VISIBLE);
				ToastUtil.showToast(activity.context, "未搜索到相关数据，点击后将返回上一页");
			} else {
				// visibleFriends is refilled in place, so the visibleFriends object itself stays
				// the same.
				activity.visibleFriends.clear();
				activity.visibleFriends.addAll(activity.searchedFriends);
				activity.adapter.notifyDataChanged(activity.visibleFriends);
				// 标记没有更多的数据
				activity.hasMore=false;
			}
		}

	}

}
