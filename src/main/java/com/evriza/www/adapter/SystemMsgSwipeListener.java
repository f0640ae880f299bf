package com.evriza.www.adapter;

import com.evriza.www.swipe.SimpleSwipeListener;
import com.evriza.www.swipe.SwipeLayout;

/**
 * Swipe listener that does nothing when a row opens.
 */
final class SystemMsgSwipeListener extends SimpleSwipeListener {
	@Override
	public void onOpen(SwipeLayout layout) {
	}
}
