package com.evriza.www.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class RegListHandler extends Handler {
	final HallRegListFriendFrag fragment;

	RegListHandler(HallRegListFriendFrag frag) {
		super();
		fragment = frag;
	}

	@Override
	public final void handleMessage(Message message) {
		if (message.what == 0) {
			fragment.loadingLayout.setVisibility(View.GONE);
			fragment.refreshing = false;
			if (fragment.friends != null) {
				// shownFriends is refilled in place and handed to the adapter; moreFriends
				// holds only the last fetched page.
				fragment.shownFriends.clear();
				fragment.shownFriends.addAll(fragment.friends);
				fragment.adapter.notifyDataChanged(fragment.shownFriends);
			}

			// nextPage advances after any fetched rows, so a short last page is not fetched again.
			if (fragment.moreFriends != null && fragment.moreFriends.size() > 0) {
				fragment.nextPage++;
			}
		}

	}
}
