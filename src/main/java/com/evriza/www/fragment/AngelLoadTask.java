/*
 * Fetches angel-list users off the main thread into the fragment's friends list, then posts
 * message 0 to the fragment's handler, which copies them into shownFriends. onPostExecute then
 * stops the pull view's refresh and sets pull-to-load-more from how many rows are shown.
 */
package com.evriza.www.fragment;

import android.os.AsyncTask;

import com.evriza.www.entity.UserProfile;
import com.evriza.www.net.HallService;

import java.util.List;

final class AngelLoadTask extends AsyncTask<Void, Void, Void> {
	final HallAngelFrag fragment;

	AngelLoadTask(HallAngelFrag angel) {
		super();
		fragment = angel;
	}

	private Void loadAngelFriends() {
		try {
			// A refresh replaces friends with the page. Otherwise the page is appended, but only
			// once a list already exists, so a pull-up does nothing before a first load.
			if (fragment.refreshing) {
				fragment.friends = HallService.angelFriend(fragment.category, fragment.page);
			} else {
				if (fragment.friends != null) {
					List<UserProfile> friends = HallService.angelFriend(fragment.category, fragment.page);
					if (friends != null)
						fragment.friends.addAll(friends);
				}
			}
			// Sent even when the fetch returns null, so the loading view is hidden either way.
			fragment.handler.sendEmptyMessage(0);
		} catch (Exception e) {
			// 失败也结束加载
			fragment.handler.sendEmptyMessage(0);
		}
		return null;
	}

	@Override
	protected Void doInBackground(Void... params) {
		return loadAngelFriends();
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		if (fragment.listView != null && fragment.adapter != null) {
			fragment.listView.stopRefresh();
			// With 10 as one page, 7 shown rows pass 0 to setPullLoadMore, and 10 or more pass 1.
			if (fragment.shownFriends != null && fragment.shownFriends.size() < 10) {// 少于一页，就没有更多了
				fragment.listView.setPullLoadMore(0);
			} else {
				fragment.listView.setPullLoadMore(1);
			}

			if (fragment.adapter != null)
				fragment.adapter.notifyDataSetChanged();
		}
	}
}
