package com.evriza.www.view;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Slides an item of SwipeListViewPullToRefresh sideways: msg.obj is the item, arg1 its scrollX
 * now, arg2 the scrollX to reach. Each message moves it a tenth of the right view's width and
 * sends the next one until it is there.
 */
final class RightViewSlideHandler extends Handler {
	private static final int STEPS = 10;
	private static final int STEP_DELAY = 10;
	final SwipeListViewPullToRefresh listView;

	RightViewSlideHandler(SwipeListViewPullToRefresh swipeListView) {
		this.listView = swipeListView;
	}

	@Override
	public void handleMessage(Message msg) {
		View view = (View) msg.obj;
		// At least 1 pixel, so a right view narrower than 10 still moves; a width of 200 gives
		// steps of 20.
		int step = Math.max(1, listView.getRightViewWidth() / STEPS);
		// Clamped to arg2 so the last step never overshoots; reaching arg2 ends the chain.
		int x = msg.arg1 < msg.arg2 ? Math.min(msg.arg1 + step, msg.arg2) : Math.max(msg.arg1 - step, msg.arg2);
		view.scrollTo(x, 0);
		if (x != msg.arg2) {
			// 10 ms between steps: a full width takes about ten steps, some 100 ms.
			sendMessageDelayed(obtainMessage(msg.what, x, msg.arg2, view), STEP_DELAY);
		}
	}
}
