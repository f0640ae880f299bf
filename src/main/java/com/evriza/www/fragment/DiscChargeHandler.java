/*
 * Handles message 0 from DiscChargeLoadTask: it hides the loading view, and when a list was
 * fetched it clears refreshing and copies friends into the same shownFriends object before handing
 * that to the adapter.
 */
package com.evriza.www.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class DiscChargeHandler extends Handler {
	final HallDiscChargeFrag fragment;

	DiscChargeHandler(HallDiscChargeFrag frag) {
		super();
		fragment = frag;
	}

	@Override
	public final void handleMessage(Message message) {
		if (0 == message.what) {
			fragment.loadingLayout.setVisibility(View.GONE);
			// Unlike the angel handler, a null list also leaves refreshing set.
			if (fragment.friends != null) {
				fragment.refreshing = false;
				fragment.shownFriends.clear();
				fragment.shownFriends.addAll(fragment.friends);
				fragment.adapter.notifyDataChanged(fragment.shownFriends);
			}
		}
	}
}
