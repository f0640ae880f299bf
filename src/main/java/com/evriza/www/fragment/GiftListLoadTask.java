/*
 * Fetches gift-list users off the main thread. With refreshing set, it replaces friends with the
 * page at page; otherwise it appends the page at nextPage. It then posts message 0 to the
 * fragment's handler, and onPostExecute ends the pull view's refresh and notifies the adapter.
 */
package com.evriza.www.fragment;

import android.os.AsyncTask;

import com.evriza.www.net.HallService;

final class GiftListLoadTask extends AsyncTask<Void, Void, Void> {
	final HallGiftListFrag fragment;

	GiftListLoadTask(HallGiftListFrag gift) {
		super();
		fragment = gift;
	}

	private Void loadGiftListFriends() {
		try {
			if (fragment.refreshing) {
				fragment.friends = HallService.giftListFriend(fragment.type, fragment.page);
			} else {
				// A pull-up fetches nothing until a first load has set friends.
				if (fragment.friends != null) {
					// moreFriends is overwritten with just this page; the handler checks its size
					// to decide whether to move nextPage on.
					fragment.moreFriends = HallService.giftListFriend(fragment.type, fragment.nextPage);
					if (fragment.moreFriends != null)
						fragment.friends.addAll(fragment.moreFriends);
				}
			}
			fragment.handler.sendEmptyMessage(0);
		} catch (Exception e) {
			// 失败也结束加载
			fragment.handler.sendEmptyMessage(0);
		}
		return null;
	}

	@Override
	protected Void doInBackground(Void... params) {
		return loadGiftListFriends();
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		if (fragment.listView != null && fragment.adapter != null) {
			fragment.listView.onRefreshComplete();

			fragment.adapter.notifyDataSetChanged();
		}
	}
}
