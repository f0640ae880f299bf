/*
 * Switches SearchFriendResultActivity's result list between callable friends and all friends
 * without a new request, by pointing searchedFriends at callableFriends or friends and handing it
 * to the adapter. The list scrolls back to its first row, and the filter popup closes after every
 * tap.
 */
package com.evriza.www.activity.callmefriend;

import android.view.View;
import android.widget.AdapterView;

import com.evriza.www.util.ToastUtil;

/**
 * Class  : SearchFriendResultActivity.java
 * Function:菜单头部点击监听器
 */
final class SearchFilterClickListener implements AdapterView.OnItemClickListener {
	private SearchFriendResultActivity activity;

	SearchFilterClickListener(SearchFriendResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Item 0 filters to callable friends (canCallFilter 1); item 1 shows all (canCallFilter
		// -1). The canCallFilter value is passed to the next search request.
		switch (position) {
			case 0:
				//可通话
				activity.canCallFilter = 1;
				// canCallFilter is set to 1 even when no callable friends exist; the list then
				// keeps its current contents and only a toast appears.
				if (activity.callableFriends != null && activity.callableFriends.size() > 0) {
					activity.searchedFriends = activity.callableFriends;
					if (activity.listView != null && activity.adapter != null) {
						activity.adapter.notifyDataChanged(activity.searchedFriends);
						activity.listView.requestFocusFromTouch();
						activity.listView.setSelection(0);
					}
				} else {
					ToastUtil.showToast(activity.context, "暂无搜索到“可通话”米友");
				}

				break;
			case 1:
				//全部
				activity.canCallFilter = -1;
				// A null friends list leaves searchedFriends as it was, and the adapter is still
				// refreshed with it.
				if (activity.friends != null) {
					activity.searchedFriends = activity.friends;
				}
				if (activity.listView != null && activity.adapter != null) {
					activity.adapter.notifyDataChanged(activity.searchedFriends);
					activity.listView.requestFocusFromTouch();
					activity.listView.setSelection(0);
				}
			default:
				break;
		}
		activity.popupMenu.dismiss();
	}
}
