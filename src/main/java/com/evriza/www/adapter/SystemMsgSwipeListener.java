package com.evriza.www.adapter;

import com.evriza.www.swipe.SimpleSwipeListener;
import com.evriza.www.swipe.SwipeLayout;

/**
 * Swipe listener that does nothing when a row opens; the adapter field is unused.
 */
final class SystemMsgSwipeListener extends SimpleSwipeListener {
	final SystemMsgAdapter adapter;

	SystemMsgSwipeListener(SystemMsgAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onOpen(SwipeLayout layout) {
	}
}
