package com.evriza.www.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class GiftListHandler extends Handler {
	final HallGiftListFrag fragment;

	GiftListHandler(HallGiftListFrag frag) {
		super();
		fragment = frag;
	}

	@Override
	public final void handleMessage(Message message) {
		if (0 == message.what) {
			fragment.loadingLayout.setVisibility(View.GONE);
			fragment.refreshing = false;
			if (fragment.friends != null) {
				// pendingFriends is refilled in place and handed to the adapter; shownFriends
				// holds only the last fetched page.
				fragment.pendingFriends.clear();
				fragment.pendingFriends.addAll(fragment.friends);
				fragment.adapter.notifyDataChanged(fragment.pendingFriends);
			}

			// nextPage advances after any fetched rows, so a short page is not asked for again.
			if (fragment.shownFriends != null && fragment.shownFriends.size() > 0) {
				fragment.nextPage++;
			}
		}
	}
}
