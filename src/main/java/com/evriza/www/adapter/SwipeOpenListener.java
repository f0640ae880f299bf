package com.evriza.www.adapter;

import com.evriza.www.swipe.SimpleSwipeListener;
import com.evriza.www.swipe.SwipeLayout;

final class SwipeOpenListener extends SimpleSwipeListener {
	/**
	 * Intentionally empty; only needed to satisfy the listener interface.
	 */
	@Override
	public void onOpen(SwipeLayout layout) {
	}
}
