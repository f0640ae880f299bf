/*
 * Load-more callback holder for GiftStaggeredFrag; next pages are requested by
 * GiftStaggeredHandler after each full page.
 */
package com.evriza.www.activity.giftexch;

import com.evriza.www.view.LoadMoreListener;

final class GiftStaggeredLoadmoreListener implements LoadMoreListener {
	final GiftStaggeredFrag	frag;

	GiftStaggeredLoadmoreListener(GiftStaggeredFrag giftStaggeredFrag) {
		frag = giftStaggeredFrag;
	}

	@Override
	public void onLoadmore() {

	}
}
