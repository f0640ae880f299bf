/*
 * Loads one page of friends for FriendMyActivity on a worker thread, writing straight into the
 * activity's friends list, then refreshes the list view in onPostExecute. tabType 1 asks for the
 * user's own friends using filterCode, page and filterFlag; any other tab asks for recently viewed
 * friends with page and filterFlag. The handler gets message 0 when the load ends, whether it
 * worked or threw.
 */
package com.evriza.www.activity.callmefriend;

import android.os.AsyncTask;
import android.view.View;

import com.evriza.www.entity.UserProfile;
import com.evriza.www.net.FriendService;

import java.util.List;

/**
 * Class  : FriendMyActivity.java
 * Function:加载好友信息
 */
final class FriendMyLoadTask extends AsyncTask<Object, Object, Void> {
	private FriendMyActivity activity;

	FriendMyLoadTask(FriendMyActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final Void doInBackground(Object... params) {
		try
		{
			if (activity.tabType == 1) {
				// loading true replaces the list with the fetched page, and false appends it. An
				// empty page sends message 4 instead of adding, so page 3 returning nothing leaves
				// friends unchanged.
				if (activity.loading) {
					activity.friends = FriendService.myFriend(activity.filterCode, activity.page, activity.filterFlag);
				} else {
					List<UserProfile> templist = FriendService.myFriend(activity.filterCode, activity.page, activity.filterFlag);
					if (templist.size() == 0) {
						activity.handler.sendEmptyMessage(4);
					} else {
						activity.friends.addAll(templist);
					}
				}
			} else {
				if (activity.loading) {
					activity.friends = FriendService.recentViewFriend(activity.page, activity.filterFlag);
				} else {
					List<UserProfile> templist = FriendService.recentViewFriend(activity.page, activity.filterFlag);
					if (templist.size() == 0) {
						activity.handler.sendEmptyMessage(4);
					} else {
						activity.friends.addAll(templist);
					}
				}
			}
			// This is sent after any message 4, so for an empty page the handler sees 4 and then
			// 0.
			activity.handler.sendEmptyMessage(0);
		} catch (Exception e) {
			e.printStackTrace();
			// 失败也结束加载
			activity.handler.sendEmptyMessage(0);
		}
		return null;
	}

	@Override
	protected final void onPostExecute(Void result) {
		super.onPostExecute(result);
		// onPostExecute reads shownFriends, which this task never writes. When the list view or
		// adapter is missing, it returns without touching the screen.
		if (activity.friendList == null || activity.friendAdapter == null) return;
		activity.friendList.stopRefresh();
		// Between 1 and 9 shown friends sets pull-load-more to 0, an empty list shows the no-data
		// layout, and 10 or more sets it to 1.
		if (activity.shownFriends != null && activity.shownFriends.size() > 0 && activity.shownFriends.size() < 10) {
			activity.friendList.setPullLoadMore(0);
			activity.noDataLayout.setVisibility(View.GONE);
		} else if (activity.shownFriends.size() <= 0) {
			activity.noDataLayout.setVisibility(View.VISIBLE);
		} else {
			activity.noDataLayout.setVisibility(View.GONE);
			activity.friendList.setPullLoadMore(1);
		}
		activity.friendAdapter.notifyDataSetChanged();
	}
}
