/*
 * Loads disc-charge users off the main thread. A refresh restarts at page 1 and keeps fetching
 * pages until at least 10 rows are gathered or a page comes back empty or null. A pull-up fetches
 * the following page and appends it. Both paths post message 0 to the fragment's handler, and
 * onPostExecute ends the pull view's refresh.
 */
package com.evriza.www.fragment;

import android.os.AsyncTask;

import com.evriza.www.entity.UserProfile;
import com.evriza.www.net.HallService;

import java.util.ArrayList;
import java.util.List;

final class DiscChargeLoadTask extends AsyncTask<Void, Void, Void> {
	final HallDiscChargeFrag fragment;

	DiscChargeLoadTask(HallDiscChargeFrag disc) {
		super();
		fragment = disc;
	}

	private Void loadDiscChargeFriends() {
		try {

			if (fragment.refreshing) {
				fragment.page = 1;// 刷新读第1页: an earlier task's loop may have moved page on
				fragment.friends = HallService.discChargeFriend(fragment.category, fragment.page);
				if (fragment.friends != null) {// 本页不到10条,继续去取下一页，直到满一页，或者取完为止
					// For example, pages of 4, 4 and 3 rows end the loop after page 3 with 11 rows
					// and page left at 3, so the next pull-up asks for page 4.
					while (fragment.friends.size() < 10) {
						List<UserProfile> newfriends = new ArrayList<UserProfile>();
						fragment.page++;
						newfriends = HallService.discChargeFriend(fragment.category, fragment.page);
						if (newfriends == null || newfriends.isEmpty()) {
							break;
						}
						fragment.friends.addAll(newfriends);
					}
				}
			} else {// not refreshing
				if (fragment.friends != null) {
					fragment.page++;// 加载时防止再次刷出之前几页内容,此处page要+1。
					List<UserProfile> friends = HallService.discChargeFriend(fragment.category, fragment.page);
					if (friends != null)
						fragment.friends.addAll(friends);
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
		return loadDiscChargeFriends();
	}

	@Override
	protected void onPostExecute(Void result) {
		if (fragment.listView != null && fragment.adapter != null) {
			fragment.listView.onRefreshComplete();

			fragment.adapter.notifyDataSetChanged();
		}
	}
}
