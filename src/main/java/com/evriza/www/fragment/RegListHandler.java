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
				// pendingFriends is refilled in place and handed to the adapter; shownFriends
				// holds only the last fetched page.
				fragment.pendingFriends.clear();
				fragment.pendingFriends.addAll(fragment.friends);
				fragment.adapter.notifyDataChanged(fragment.pendingFriends);
			}

			// nextPage advances after any fetched rows, so a short last page is not fetched again.
			if (fragment.shownFriends != null && fragment.shownFriends.size() > 0) {
				fragment.nextPage++;
			}
		}

	}
}
