package com.evriza.www.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Horizontal scroll view of the hall's tabs: the left arrow shows while tabs are hidden to the
 * left, the right arrow while tabs are hidden to the right.
 */
public class ColumnHorizontalScrollView extends HorizontalScrollView {
	private View content;
	private ImageView leftArrow;
	private ImageView rightArrow;

	public ColumnHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * content is the tab row inside this view. The activity, the widths and extraContainer are
	 * not needed: the arrows follow the laid-out widths.
	 */
	public void setParam(Activity activity, int screenWidth, int columnWidth, ImageView leftArrow,
			ImageView rightArrow, LinearLayout content, LinearLayout extraContainer) {
		this.content = content;
		this.leftArrow = leftArrow;
		this.rightArrow = rightArrow;
		updateArrows();
	}

	private void updateArrows() {
		// onLayout and onScrollChanged can run before setParam.
		if (content == null) {
			return;
		}
		leftArrow.setVisibility(getScrollX() > 0 ? View.VISIBLE : View.GONE);
		// Width 480, content 800, scrollX 320: 800 is not below 800, so the right arrow hides.
		rightArrow.setVisibility(getScrollX() + getWidth() < content.getWidth() ? View.VISIBLE : View.GONE);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// After layout the widths are known, so the arrows are right on first show.
		updateArrows();
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		updateArrows();
	}
}
