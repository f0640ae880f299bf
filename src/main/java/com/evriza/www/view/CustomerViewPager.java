package com.evriza.www.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * ViewPager that sets isScrolling while its pages are off their rest position, so that
 * SwipeListViewPullToRefresh leaves the gesture to it.
 */
public class CustomerViewPager extends ViewPager {
	/**
	 * Static, so every instance and reader shares one flag; the last pager to scroll sets it.
	 */
	public static boolean isScrolling;

	public CustomerViewPager(Context context) {
		super(context);
	}

	public CustomerViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onPageScrolled(int position, float offset, int offsetPixels) {
		super.onPageScrolled(position, offset, offsetPixels);
		// 0 means the page sits at rest.
		isScrolling = offsetPixels != 0;
	}
}
