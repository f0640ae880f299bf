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
				// shownFriends is refilled in place and handed to the adapter; moreFriends
				// holds only the last fetched page.
				fragment.shownFriends.clear();
				fragment.shownFriends.addAll(fragment.friends);
				fragment.adapter.notifyDataChanged(fragment.shownFriends);
			}

			// nextPage advances after any fetched rows, so a short page is not asked for again.
			if (fragment.moreFriends != null && fragment.moreFriends.size() > 0) {
				fragment.nextPage++;
			}
		}
	}
}
