package com.evriza.www.activity.giftexch;

import android.os.Handler;
import android.os.Message;

/**
 * 多列的礼品兑换
 */
final class GiftStaggeredHandler extends Handler {
	final GiftStaggeredFrag	activity;

	GiftStaggeredHandler(GiftStaggeredFrag giftStaggeredFrag) {
		activity = giftStaggeredFrag;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg.what != 0)
			return;
		if (activity.moreItems == null)
			return;
		activity.items.addAll(activity.moreItems);
		activity.gridAdapter.notifyDataChanged(activity.items);
		// A page of 10 or more means more may follow, so the page advances and the next load
		// starts. Clearing moreItems ends the loop after one pass.
		while (activity.moreItems.size() >= 10) {
			activity.page++;
			activity.moreItems.clear();
			new GiftStaggeredLoadTask(activity).execute();
		}
	}
}
