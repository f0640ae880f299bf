package com.evriza.www.swipe;

/**
 * Hears a SwipeLayout open or close; override the events that are needed.
 */
public class SimpleSwipeListener {

	/**
	 * The layout has slid fully open.
	 */
	public void onOpen(SwipeLayout layout) {
	}

	/**
	 * The layout has slid fully closed.
	 */
	public void onClose(SwipeLayout layout) {
	}
}
