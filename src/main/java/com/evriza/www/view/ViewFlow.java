package com.evriza.www.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Scroller;

import java.util.LinkedList;

/**
 * Horizontally paging AdapterView, one page a screen wide. It holds the current page and one page
 * on each side (loadedViews; currentBufferIndex is the current page's place there), pages by a
 * drag or a fling, and tells its PhotoSwitchListener which page is shown.
 */
public class ViewFlow extends AdapterView<Adapter> {
	/**
	 * At most one page on each side of the current one, so loadedViews never holds more than 3.
	 */
	private static final int SIDE_BUFFER = 1;
	/**
	 * In pixels per second (see computeCurrentVelocity(1000)). A faster fling turns the page
	 * whatever the scroll position.
	 */
	private static final int SNAP_VELOCITY = 1000;
	private static final int NO_SCREEN = -1;

	private final LinkedList<View> loadedViews = new LinkedList<View>();
	int currentBufferIndex;
	int currentAdapterIndex;
	Adapter adapter;
	private ViewFlowDataObserver dataObserver;
	private PhotoSwitchListener switchListener;
	private final Scroller scroller;
	private final int touchSlop;
	private final int maximumVelocity;
	private VelocityTracker velocityTracker;
	private float lastMotionX;
	private boolean dragging;
	/**
	 * The buffer index a running snap settles on. computeScroll turns it into a page switch once
	 * the scroller ends.
	 */
	private int nextScreen = NO_SCREEN;

	public ViewFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context);
		ViewConfiguration configuration = ViewConfiguration.get(context);
		touchSlop = configuration.getScaledTouchSlop();
		maximumVelocity = configuration.getScaledMaximumFlingVelocity();
	}

	@Override
	public Adapter getAdapter() {
		return adapter;
	}

	@Override
	public void setAdapter(Adapter adapter) {
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(dataObserver);
		}
		this.adapter = adapter;
		dataObserver = new ViewFlowDataObserver(this);
		adapter.registerDataSetObserver(dataObserver);
		// Rebuilds the buffer from scratch for the new adapter.
		setSelection(0);
	}

	public void setOnViewSwitchListener(PhotoSwitchListener listener) {
		switchListener = listener;
	}

	@Override
	public View getSelectedView() {
		// Null while the adapter is empty and nothing is loaded.
		return currentBufferIndex < loadedViews.size() ? loadedViews.get(currentBufferIndex) : null;
	}

	/**
	 * Loads the pages around position afresh and shows it.
	 */
	@Override
	public void setSelection(int position) {
		nextScreen = NO_SCREEN;
		// Stops an old snap so that computeScroll cannot switch pages against the new buffer.
		scroller.forceFinished(true);
		loadedViews.clear();
		removeAllViewsInLayout();
		int count = adapter.getCount();
		if (count == 0) {
			return;
		}
		// Clamped to 0..count-1, so an out-of-range position shows the first or last page.
		currentAdapterIndex = Math.max(0, Math.min(position, count - 1));
		int first = Math.max(0, currentAdapterIndex - SIDE_BUFFER);
		int last = Math.min(count - 1, currentAdapterIndex + SIDE_BUFFER);
		for (int i = first; i <= last; i++) {
			loadedViews.addLast(makeView(i, true, null));
		}
		// For example, position 5 of 10 loads pages 4 to 6 and gives index 1; position 0 loads
		// pages 0 and 1 and gives index 0.
		currentBufferIndex = currentAdapterIndex - first;
		requestLayout();
		notifySwitched();
	}

	private void notifySwitched() {
		if (switchListener != null) {
			switchListener.onSwitched(getSelectedView(), currentAdapterIndex);
		}
	}

	/**
	 * Gets the page at position from the adapter, reusing convertView, and puts it first or last.
	 */
	private View makeView(int position, boolean addToEnd, View convertView) {
		View child = adapter.getView(position, convertView, this);
		LayoutParams params = child.getLayoutParams();
		if (params == null) {
			params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		}
		// The adapter reused the detached view, so it is reattached instead of being added again.
		if (child == convertView) {
			attachViewToParent(child, addToEnd ? -1 : 0, params);
		} else {
			if (convertView != null) {
				// The adapter made a new view, so the detached one is dropped for good.
				removeDetachedView(convertView, false);
			}
			addViewInLayout(child, addToEnd ? -1 : 0, params, true);
		}
		return child;
	}

	/**
	 * The page moved by direction (1 right, -1 left): the page that left the buffer is reused for
	 * the one that enters it on the other side.
	 */
	private void pageSwitched(int direction) {
		View recycled = null;
		currentAdapterIndex += direction;
		if (direction > 0) {
			// A left neighbour already exists, so the leftmost page leaves. At adapter index 0
			// there is none, and only the index moves.
			if (currentBufferIndex + 1 > SIDE_BUFFER) {
				recycled = loadedViews.removeFirst();
				detachViewFromParent(recycled);
			} else {
				currentBufferIndex++;
			}
			// Past the adapter's end nothing is loaded, and recycled is removed below.
			int next = currentAdapterIndex + SIDE_BUFFER;
			if (next < adapter.getCount()) {
				loadedViews.addLast(makeView(next, true, recycled));
				recycled = null;
			}
		} else {
			// The index drops first, so the check below counts the pages right of the new current
			// page.
			currentBufferIndex--;
			if (loadedViews.size() - 1 - currentBufferIndex > SIDE_BUFFER) {
				recycled = loadedViews.removeLast();
				detachViewFromParent(recycled);
			}
			int previous = currentAdapterIndex - SIDE_BUFFER;
			if (previous >= 0) {
				loadedViews.addFirst(makeView(previous, false, recycled));
				recycled = null;
				// Prepending shifts the current page one place to the right.
				currentBufferIndex++;
			}
		}
		// A detached view that was not reused must be removed, or it stays a detached child.
		if (recycled != null) {
			removeDetachedView(recycled, false);
		}
		// onLayout re-places the pages and scrolls to currentBufferIndex * width, so the shown
		// page stays put although the buffer shifted.
		requestLayout();
		notifySwitched();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Every page is measured to exactly this view's size.
		int childWidth = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
		int childHeight = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).measure(childWidth, childHeight);
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		int width = right - left;
		for (int i = 0; i < getChildCount(); i++) {
			// Page i lies at i * width, side by side.
			getChildAt(i).layout(i * width, 0, (i + 1) * width, bottom - top);
		}
		// During a drag or a snap the scroll position belongs to the gesture. Jumping here would
		// make the page jerk.
		if (!dragging && scroller.isFinished() && nextScreen == NO_SCREEN) {
			scrollTo(currentBufferIndex * width, 0);
		}
	}

	/**
	 * Records where a gesture starts even when a child (a zoomable photo) keeps it from
	 * onInterceptTouchEvent at first.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			lastMotionX = ev.getX();
			// A touch that catches a settling page counts as a drag at once, so it is intercepted
			// from the child.
			dragging = !scroller.isFinished();
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - lastMotionX) > touchSlop) {
			dragging = true;
		}
		// From here on the child gets a cancel and this view gets the rest of the gesture.
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(ev);
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// A page caught while settling is dragged from where it is.
			scroller.abortAnimation();
			nextScreen = NO_SCREEN;
			break;
		case MotionEvent.ACTION_MOVE:
			if (!dragging && Math.abs(ev.getX() - lastMotionX) > touchSlop) {
				dragging = true;
			}
			if (dragging) {
				// Keeps the scroll within the loaded pages, with no overscroll past the first or
				// last.
				int maxScroll = (getChildCount() - 1) * getWidth();
				int x = getScrollX() + (int) (lastMotionX - ev.getX());
				scrollTo(Math.max(0, Math.min(maxScroll, x)), 0);
				lastMotionX = ev.getX();
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			velocityTracker.computeCurrentVelocity(1000, maximumVelocity);
			int velocity = (int) velocityTracker.getXVelocity();
			// The nearest page by its centre: a width of 1000 and a scrollX of 1400 give (1400 +
			// 500) / 1000 = 1. The max guards a width of 0.
			int screen = (getScrollX() + getWidth() / 2) / Math.max(1, getWidth());
			// A positive velocity means the finger moved right, towards the previous page.
			if (velocity > SNAP_VELOCITY && currentBufferIndex > 0) {
				screen = currentBufferIndex - 1;
			} else if (velocity < -SNAP_VELOCITY && currentBufferIndex < getChildCount() - 1) {
				screen = currentBufferIndex + 1;
			}
			snapToScreen(screen);
			velocityTracker.recycle();
			velocityTracker = null;
			dragging = false;
			break;
		}
		return true;
	}

	private void snapToScreen(int screen) {
		nextScreen = Math.max(0, Math.min(screen, getChildCount() - 1));
		int delta = nextScreen * getWidth() - getScrollX();
		// 2 ms per pixel: 500 px take 1000 ms. A delta of 0 gives a zero-length scroll.
		scroller.startScroll(getScrollX(), 0, delta, 0, Math.abs(delta) * 2);
		invalidate();
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), 0);
			// Keeps computeScroll running on every frame until the scroller ends.
			postInvalidate();
		} else if (nextScreen != NO_SCREEN) {
			// Buffer offset of the page the snap landed on; 0 means it came back to the same page.
			int direction = nextScreen - currentBufferIndex;
			nextScreen = NO_SCREEN;
			if (direction != 0) {
				pageSwitched(direction);
			}
		}
	}
}
