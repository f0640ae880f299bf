/*
 * Runs one page of a friend search for SearchFriendResultActivity on a worker thread and keeps
 * three lists on the activity. friends holds every result, searchedFriends is the list the filter
 * currently shows, and callableFriends holds results with state 2 or 5. searchType picks the
 * query: 0 searches by keywords, 1 by tag id searchStid, and anything else by sex, age, area and
 * role, each with canCallFilter and page. SearchResultHandler gets message 0 when the load ends
 * and, on success, sets hasMore to false, so the first run replaces the lists and later runs
 * append.
 */
package com.evriza.www.activity.callmefriend;

import android.os.AsyncTask;

import com.evriza.www.entity.UserProfile;
import com.evriza.www.net.FriendService;

import java.util.List;

/**
 * Class  : SearchFriendResultActivity.java
 * Function:搜索米友加载器
 */
final class SearchFriendsTask extends AsyncTask<Object, Object, Void> {
	private SearchFriendResultActivity activity;

	SearchFriendsTask(SearchFriendResultActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final Void doInBackground(Object... params) {
		try
		{
			// On a fresh search, searchedFriends becomes the same list object as friends, so a
			// later append to friends also shows up in searchedFriends.
			if(activity.hasMore){
				if (activity.searchType == 0) {
					activity.friends = FriendService.searchFriendByKeywords(activity.canCallFilter, activity.keywords,
							activity.page);
					activity.searchedFriends = activity.friends;
				} else if (activity.searchType == 1) {
					activity.friends = FriendService.searchFriendByTag(activity.canCallFilter, activity.searchStid,
							activity.page);
					activity.searchedFriends = activity.friends;
				} else {
					activity.friends = FriendService.searchFriendByCondition(activity.canCallFilter, activity.sex,
							activity.age, activity.area, activity.role, activity.page);
					activity.searchedFriends = activity.friends;
				}
				// callableFriends is rebuilt from scratch so entries of an earlier search do not
				// remain. Example: states 1, 2, 5 and 3 leave two callable entries.
				activity.callableFriends.clear();
				for (int i = 0; i < activity.friends.size(); i++) {
					// callableFriends keeps only entries whose state is 2 or 5, the set shown under the
					// "callable" filter.
					if (activity.friends.get(i).getState() == 2 || activity.friends.get(i).getState() == 5) {
						activity.callableFriends.add(activity.friends.get(i));
					}
				}
			}else{
				// This branch appends the page to friends and adds its callable entries to
				// callableFriends. It does not reassign searchedFriends, which still refers to one
				// of those two lists.
				List<UserProfile> templist = null;
				if (activity.searchType == 0) {
					templist = FriendService.searchFriendByKeywords(activity.canCallFilter, activity.keywords, activity.page);
				} else if (activity.searchType == 1) {
					templist = FriendService.searchFriendByTag(activity.canCallFilter, activity.searchStid, activity.page);
				} else {
					templist = FriendService.searchFriendByCondition(activity.canCallFilter, activity.sex, activity.age,
							activity.area, activity.role, activity.page);
				}
				activity.friends.addAll(templist);
				for(int i = 0; i<templist.size(); i++){
					if(templist.get(i).getState() == 2 || templist.get(i).getState() == 5){
						activity.callableFriends.add(templist.get(i));
					}
				}
			}

			activity.handler.sendEmptyMessage(0);
		} catch (Exception e) {
			e.printStackTrace();
			// A failed search (friends null) is shown by the handler as a network failure.
			activity.handler.sendEmptyMessage(0);
		}
		return null;
	}

	@Override
	protected final void onPostExecute(Void result) {
		super.onPostExecute(result);
		if (activity.listView == null || activity.adapter == null) return;
		activity.listView.stopRefresh();
		// Fewer than 10 visible entries means all pages are loaded and sets pull-load-more to 0;
		// 10 or more sets it to 1. An empty or null list changes neither.
		if (activity.visibleFriends != null && activity.visibleFriends.size() > 0) {
			if (activity.visibleFriends.size() < 10) {
				activity.listView.setPullLoadMore(0);
			} else {
				activity.listView.setPullLoadMore(1);
			}
		}
		activity.adapter.notifyDataSetChanged();

	}
}
