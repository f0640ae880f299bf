/*
 * Scroller whose every startScroll runs for scrollDuration, 500 ms by default, instead of the
 * duration the caller passes. The four-argument startScroll is affected too, since it delegates to
 * this override, so setScrollDuration sets the scroll speed.
 */
package com.evriza.www.view;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * 通过设置scrollDuration来调整滚动速度
 */
public final class ScrollDurationScroller extends Scroller {
	private int scrollDuration = 500;

	public ScrollDurationScroller(Context context) {
		super(context);
	}

	public ScrollDurationScroller(Context context, Interpolator interpolator) {
		super(context, interpolator);
	}

	public void setScrollDuration(int duration) {
		this.scrollDuration = duration;
	}

	public void startScroll(int startX, int startY, int dx, int dy, int duration) {
		super.startScroll(startX, startY, dx, dy, scrollDuration);
	}
}
