package com.evriza.www.adapter;

import com.evriza.www.swipe.SimpleSwipeListener;
import com.evriza.www.swipe.SwipeLayout;

final class SwipeOpenListener extends SimpleSwipeListener {
	/**
	 * Does nothing when the row opens.
	 */
	@Override
	public void onOpen(SwipeLayout layout) {
	}
}
