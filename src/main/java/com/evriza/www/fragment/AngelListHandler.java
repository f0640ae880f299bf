package com.evriza.www.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class AngelListHandler extends Handler {
	final HallAngelFrag fragment;

	AngelListHandler(HallAngelFrag frag) {
		super();
		fragment = frag;
	}

	@Override
	public final void handleMessage(Message message) {
		// Message 0 is sent from the load task's background thread after the friends list is
		// built; Handler moves the UI work onto this handler's looper.
		if (0 == message.what) {
			fragment.loadingLayout.setVisibility(View.GONE);
			fragment.refreshing = false;
			// shownFriends is refilled in place so the adapter keeps seeing the same list object;
			// a failed fetch leaves it as it was.
			if (fragment.friends != null) {
				fragment.shownFriends.clear();
				fragment.shownFriends.addAll(fragment.friends);
			}
			fragment.adapter.notifyDataChanged(fragment.shownFriends);
		}
	}
}
