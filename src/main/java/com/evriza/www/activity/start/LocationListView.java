/*
 * ListView with an elastic overscroll. Dragging past the top or bottom moves the content by half
 * the finger distance, and on release a Runnable posted to the view itself springs it back. The
 * spring-back step grows each frame. startY and scrollOffset are both zero when idle and mark
 * whether a drag or bounce is in progress.
 */
package com.evriza.www.activity.start;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class LocationListView extends ListView implements Runnable {
	private int scrollOffset = 0;
	private float startY = 0;
	private int scrollSpeed = 10;
	private boolean releasedFromTop = false;

	public LocationListView(Context context) {
		super(context);
	}

	public LocationListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public LocationListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: // 记录滚动开始点
			// A down event during a running bounce, while startY is still set, goes to the
			// ListView unchanged.
			if (startY == 0 && scrollOffset == 0) {
				scrollOffset = 0;
				startY = event.getY();
			} else {
				return super.onTouchEvent(event);
			}
			break;
		case MotionEvent.ACTION_MOVE: // 移动过程中，处理上下边界滚动效果
			if (startY != 0) {
				scrollOffset = (int) (startY - event.getY());
				if (scrollOffset < 0 && getFirstVisiblePosition() == 0
						&& getChildAt(0) != null
						&& getChildAt(0).getTop() == 0 || scrollOffset > 0
						&& getLastVisiblePosition() == getCount() - 1) {
					// Halved only at an edge; for example, startY 300 and a finger at 400 give
					// -100, shown as -50.
					scrollOffset = scrollOffset / 2;
					scrollTo(0, scrollOffset);
				} else {
					scrollOffset = 0;
					return super.onTouchEvent(event);
				}
			} else {
				scrollOffset = 0;
				return super.onTouchEvent(event);
			}

			break;
		case MotionEvent.ACTION_UP: // 控制Listview回阻尼效果
			if (scrollOffset != 0) {
				scrollSpeed = 1;
				// This flag is true for a positive offset, meaning the finger moved up past the
				// last item.
				releasedFromTop = (scrollOffset >= 0);
				post(this);
			} else {
				startY = 0;
				scrollOffset = 0;
				return super.onTouchEvent(event);
			}
			break;
		default:
			return super.onTouchEvent(event);
		}
		return true;
	}

	@Override
	public void run() {
		// Starting from -50, the steps 1, 2, 3 and so on give -49, -47, -44 down to -5 and then
		// +5. That crosses zero and snaps back after ten frames about 10 ms apart.
		scrollOffset = scrollOffset
				+ (scrollOffset > 0 ? -scrollSpeed : scrollSpeed); // 设置阻尼
		scrollTo(0, scrollOffset);
		if ((releasedFromTop && scrollOffset <= 0)
				|| (!releasedFromTop && scrollOffset >= 0)) { // 回弹越界处理
			scrollTo(0, 0);
			scrollOffset = 0;
			startY = 0;
		} else {
			++scrollSpeed; // 加大阻尼
			postDelayed(this, 10);
		}
	}
}
