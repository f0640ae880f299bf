package com.evriza.www.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ListView;
import android.widget.Scroller;

import com.evriza.yy.R;

/**
 * ListView whose header, pulled down past refreshHeight(), starts a refresh, and whose footer,
 * pulled up past LOAD_MORE_DELTA or clicked, loads more. PullToRefreshListView and XListView
 * give it the threshold, the footer click and their own listener.
 */
public abstract class PullListView extends ListView {
	/**
	 * Drag resistance: 18 pixels of finger travel open the header or footer by 10.
	 */
	private static final float OFFSET_RATIO = 1.8f;
	private static final int SCROLL_DURATION = 200;
	/**
	 * In pixels, not scaled by density.
	 */
	private static final int LOAD_MORE_DELTA = 50;

	final PullListViewHeader header;
	private final PullListViewFooter footer;
	private final View footerLoadLayout;
	private final Scroller scroller;
	/**
	 * Set by the subclass; the footer takes it while loading more is enabled.
	 */
	View.OnClickListener footerClickListener;
	private boolean scrollingHeader;
	/**
	 * -1 means no gesture is under way; the next event of any kind then seeds lastY.
	 */
	private float lastY = -1;
	private boolean pullRefreshEnabled = true;
	private boolean pullLoadEnabled;
	private boolean refreshing;
	private boolean loading;

	PullListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context, new DecelerateInterpolator());
		header = new PullListViewHeader(context);
		// Not selectable, but the header still counts in getCount() and in positions, as the
		// footer does.
		addHeaderView(header, null, false);
		footer = new PullListViewFooter(context);
		footerLoadLayout = footer.findViewById(R.id.la_pro_lading);
		addFooterView(footer, null, false);
		// Loading more starts disabled. The subclass sets footerClickListener only after this, so
		// the footer gets it at the next setPullLoadEnable(true).
		setPullLoadEnable(false);
	}

	/**
	 * The header height past which a released pull refreshes.
	 */
	abstract int refreshHeight();

	abstract void notifyRefresh();

	abstract void notifyLoadMore();

	public void setPullRefreshEnable(boolean enable) {
		pullRefreshEnabled = enable;
	}

	public void setPullLoadEnable(boolean enable) {
		pullLoadEnabled = enable;
		// Any load under way is forgotten, so a later stopRefresh leaves the footer's state alone.
		loading = false;
		footerLoadLayout.setVisibility(enable ? View.VISIBLE : View.GONE);
		// 3 shows "no more", 0 the hint to pull up for more.
		footer.setState(enable ? 0 : 3);
		// footerClickListener is read at each call, so a listener set later takes effect only at
		// the next call.
		footer.setOnClickListener(enable ? footerClickListener : null);
	}

	/**
	 * 1 enables loading more (there is more to load), anything else disables it.
	 */
	public void setPullLoadMore(int state) {
		setPullLoadEnable(state == 1);
	}

	/**
	 * Hides the footer's content; it shows again when loading more is enabled.
	 */
	public void setPullLoadVisible(boolean visible) {
		footerLoadLayout.setVisibility(visible && pullLoadEnabled ? View.VISIBLE : View.GONE);
	}

	/**
	 * Opens the header and refreshes, as a released pull does.
	 */
	public void startForRefresh() {
		if (!refreshing) {
			refresh();
			// The listener is told first; the header then animates open to the threshold.
			scrollHeaderTo(refreshHeight());
		}
	}

	final void startLoadMore() {
		loading = true;
		// Called on a released pull or a footer click; loading keeps a release from starting
		// another until stopRefresh or setPullLoadEnable clears it.
		footer.setState(2);
		notifyLoadMore();
	}

	/**
	 * Ends a refresh or a load-more: the header closes, the footer shows its normal hint.
	 */
	public void stopRefresh() {
		if (refreshing) {
			refreshing = false;
			header.setState(0);
			// resetHeaderHeight reads refreshing, so it must be cleared first for the header to
			// close to 0.
			resetHeaderHeight();
		}
		if (loading) {
			loading = false;
			footer.setState(0);
		}
	}

	private void refresh() {
		refreshing = true;
		header.setState(2);
		notifyRefresh();
	}

	private void scrollHeaderTo(int height) {
		int current = header.getVisiableHeight();
		scrollingHeader = true;
		// The Scroller runs from the current height to the target; computeScroll copies its y into
		// the header.
		scroller.startScroll(0, current, 0, height - current, SCROLL_DURATION);
		invalidate();
	}

	/**
	 * Closes the header, or while refreshing brings it back to refreshHeight().
	 */
	private void resetHeaderHeight() {
		int height = header.getVisiableHeight();
		// While refreshing, a header below the threshold stays where it is, and one above it
		// shrinks back to it.
		int target = refreshing ? Math.min(height, refreshHeight()) : 0;
		if (target != height) {
			scrollHeaderTo(target);
		}
	}

	private void resetFooterHeight() {
		int margin = footer.getBottomMargin();
		if (margin > 0) {
			// The one Scroller serves both header and footer; this flag sends its values to the
			// footer until a header scroll takes it over.
			scrollingHeader = false;
			scroller.startScroll(0, margin, 0, -margin, SCROLL_DURATION);
			invalidate();
		}
	}

	private void updateHeaderHeight(float delta) {
		header.setVisiableHeight((int) delta + header.getVisiableHeight());
		if (!refreshing) {
			// While refreshing, the header keeps its refreshing hint however far it is pulled.
			header.setState(header.getVisiableHeight() > refreshHeight() ? 1 : 0);
		}
		// Keeps position 0, the header, at the top while it grows.
		setSelection(0);
	}

	private void updateFooterHeight(float delta) {
		// delta is positive on an upward drag, so pulling up raises the margin.
		int margin = footer.getBottomMargin() + (int) delta;
		if (!loading) {
			footer.setState(margin > LOAD_MORE_DELTA ? 1 : 0);
		}
		footer.setBottomMargin(margin);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Seeds lastY when no down was seen, so the first move gives a delta of 0 rather than a
		// jump from -1.
		if (lastY == -1) {
			lastY = ev.getRawY();
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			float deltaY = ev.getRawY() - lastY;
			lastY = ev.getRawY();
			// Header first: at the top with the header open or a downward drag. getCount()
			// includes header and footer, so the footer branch needs the footer row itself on
			// screen.
			if (pullRefreshEnabled && getFirstVisiblePosition() == 0
					&& (header.getVisiableHeight() > 0 || deltaY > 0)) {
				updateHeaderHeight(deltaY / OFFSET_RATIO);
			} else if (pullLoadEnabled && getLastVisiblePosition() == getCount() - 1
					&& (footer.getBottomMargin() > 0 || deltaY < 0)) {
				// An upward drag gives a negative deltaY; negating it raises the margin.
				updateFooterHeight(-deltaY / OFFSET_RATIO);
			}
			break;
		// Every other action ends the gesture: up and cancel, and multi-touch actions too, since
		// getAction() is not masked.
		default:
			// Released: only one of header and footer can be out.
			lastY = -1;
			// refresh() comes before resetHeaderHeight, so the header settles at refreshHeight()
			// instead of closing.
			if (pullRefreshEnabled && !refreshing && header.getVisiableHeight() > refreshHeight()) {
				refresh();
			} else if (pullLoadEnabled && !loading && footer.getBottomMargin() > LOAD_MORE_DELTA) {
				startLoadMore();
			}
			resetHeaderHeight();
			// The footer always springs back to 0; a load shows in its hint, not its height.
			resetFooterHeight();
			break;
		}
		// The list goes on scrolling with each move, also while the header or footer is pulled.
		return super.onTouchEvent(ev);
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			if (scrollingHeader) {
				header.setVisiableHeight(scroller.getCurrY());
			} else {
				footer.setBottomMargin(scroller.getCurrY());
			}
			// Asks for another frame, which calls computeScroll again until the Scroller finishes.
			postInvalidate();
		}
		super.computeScroll();
	}
}
