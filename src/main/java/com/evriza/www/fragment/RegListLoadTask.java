/*
 * Fetches registration-list users off the main thread, passing type, a page number and subType to
 * the service. A refresh replaces friends with the page at page; otherwise the page at nextPage is
 * appended. Message 0 then goes to the fragment's handler, and onPostExecute ends the pull view's
 * refresh.
 */
package com.evriza.www.fragment;

import android.os.AsyncTask;

import com.evriza.www.net.HallService;

final class RegListLoadTask extends AsyncTask<Void, Void, Void> {
	final HallRegListFriendFrag fragment;

	RegListLoadTask(HallRegListFriendFrag reg) {
		super();
		fragment = reg;
	}

	private Void loadRegListFriends() {
		try {
			if (fragment.refreshing) {
				fragment.friends = HallService.regListFriend(fragment.type, fragment.page, fragment.subType);
			} else {
				// A pull-up fetches nothing until a first load has set friends.
				if (fragment.friends != null) {
					// moreFriends holds only this page, and its size tells the handler whether
					// nextPage may advance.
					fragment.moreFriends = HallService.regListFriend(fragment.type, fragment.nextPage, fragment.subType);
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
		return loadRegListFriends();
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
