/*
 * On what 0, appends the page fetched into moreItems to the GiftStaggeredFrag grid, and a full
 * page starts the next load.
 */
package com.evriza.www.activity.giftexch;

import android.os.Handler;
import android.os.Message;

/**
 * 多列的礼品兑换
 */
final class GiftStaggeredHandler extends Handler {
	final GiftStaggeredFrag	frag;

	GiftStaggeredHandler(GiftStaggeredFrag giftStaggeredFrag) {
		frag = giftStaggeredFrag;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg.what != 0)
			return;
		if (frag.moreItems == null)
			return;
		frag.items.addAll(frag.moreItems);
		frag.gridAdapter.notifyDataChanged(frag.items);
		// Clearing moreItems makes this test fail on the next check, so each message starts at
		// most one more load; a page of 9 items stops paging.
		while (frag.moreItems.size() >= 10) {
			frag.page++;
			frag.moreItems.clear();
			new GiftStaggeredLoadTask(frag).execute();
		}
	}
}
