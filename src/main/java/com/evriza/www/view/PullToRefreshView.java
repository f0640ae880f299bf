package com.evriza.www.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.evriza.yy.R;

/**
 * Vertical layout around one AdapterView (its child in the layout file). Pulled down while the
 * view is at its top, it opens a header and, released past the header's height, asks its
 * OnHeaderRefreshListener to refresh; pulled up at the bottom, it raises a footer and, released
 * high enough, asks its OnFooterRefreshListener for more.
 */
public class PullToRefreshView extends LinearLayout {
	/**
	 * The same drag resistance and load threshold as PullListView: 18 pixels of finger travel move
	 * 10, and a footer margin over 50 pixels loads.
	 */
	private static final float OFFSET_RATIO = 1.8f;
	private static final int LOAD_MORE_DELTA = 50;
	private static final int PULL_NONE = 0;
	private static final int PULL_HEADER = 1;
	private static final int PULL_FOOTER = 2;

	private final int touchSlop;
	private AdapterView<?> adapterView;
	private PullListViewHeader header;
	private View headerContent;
	private PullListViewFooter footer;
	private OnHeaderRefreshListener headerListener;
	private OnFooterRefreshListener footerListener;
	private float lastY;
	private int pulling = PULL_NONE;
	private boolean refreshing;

	public PullToRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		// Movement under the slop is a tap or jitter and leaves the touches to the AdapterView.
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// The AdapterView must be the first child in the layout file; this runs before header and
		// footer are added.
		adapterView = (AdapterView<?>) getChildAt(0);
		// The view takes the height that header and footer leave.
		LayoutParams params = (LayoutParams) adapterView.getLayoutParams();
		params.height = 0;
		params.weight = 1;
		header = new PullListViewHeader(getContext());
		headerContent = header.findViewById(R.id.listview_header_content);
		// Index 0 puts the header above the AdapterView; it starts at height 0.
		addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		footer = new PullListViewFooter(getContext());
		addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
		headerListener = listener;
	}

	public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
		footerListener = listener;
	}

	private boolean atTop() {
		View first = adapterView.getChildAt(0);
		// An empty view counts as at its top, so a list without rows can still be pulled.
		return first == null
				|| (adapterView.getFirstVisiblePosition() == 0 && first.getTop() >= adapterView.getPaddingTop());
	}

	private boolean atBottom() {
		View last = adapterView.getChildAt(adapterView.getChildCount() - 1);
		// Likewise an empty view counts as at its bottom; the last row must clear the bottom
		// padding.
		return last == null || (adapterView.getLastVisiblePosition() == adapterView.getCount() - 1
				&& last.getBottom() <= adapterView.getHeight() - adapterView.getPaddingBottom());
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			// Each gesture starts unclaimed; once pulling is set, the rest of the gesture comes to
			// onTouchEvent.
			pulling = PULL_NONE;
			break;
		case MotionEvent.ACTION_MOVE:
			// lastY is not updated here, so the delta runs from the down: the pull is claimed once
			// the finger has gone touchSlop from where it landed.
			float deltaY = ev.getRawY() - lastY;
			// No new header pull while refreshing; a footer pull is still allowed then.
			if (deltaY > touchSlop && !refreshing && atTop()) {
				pulling = PULL_HEADER;
			} else if (deltaY < -touchSlop && atBottom()) {
				pulling = PULL_FOOTER;
			}
			break;
		}
		return pulling != PULL_NONE;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_MOVE:
			// On the first move handled here lastY is still the down point, so the distance
			// travelled before the pull was claimed counts too.
			float deltaY = (ev.getRawY() - lastY) / OFFSET_RATIO;
			lastY = ev.getRawY();
			if (pulling == PULL_HEADER) {
				// The cast truncates each step, so moves under 1.8 pixels are lost rather than
				// added up.
				header.setVisiableHeight(header.getVisiableHeight() + (int) deltaY);
				header.setState(header.getVisiableHeight() > headerContent.getHeight() ? 1 : 0);
			} else if (pulling == PULL_FOOTER) {
				footer.setBottomMargin(footer.getBottomMargin() - (int) deltaY);
				footer.setState(footer.getBottomMargin() > LOAD_MORE_DELTA ? 1 : 0);
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Cancel ends the pull the same way as lifting the finger.
			if (pulling == PULL_HEADER) {
				if (header.getVisiableHeight() > headerContent.getHeight()) {
					refreshing = true;
					header.setState(2);
					// Snaps to the content's height without animation; the header stays open until
					// onHeaderRefreshComplete.
					header.setVisiableHeight(headerContent.getHeight());
					if (headerListener != null) {
						headerListener.onHeaderRefresh(this);
					}
				} else {
					header.setVisiableHeight(0);
				}
			} else if (pulling == PULL_FOOTER) {
				if (footer.getBottomMargin() > LOAD_MORE_DELTA) {
					footer.setState(2);
					if (footerListener != null) {
						footerListener.onFooterRefresh(this);
					}
				}
				// The footer drops back at once whether or not a load started; only its hint shows
				// the load.
				footer.setBottomMargin(0);
			}
			pulling = PULL_NONE;
			break;
		}
		// Returning true takes the whole gesture, also when no child handled the down.
		return true;
	}

	/**
	 * Closes the header after a refresh.
	 */
	public void onHeaderRefreshComplete() {
		refreshing = false;
		header.setState(0);
		header.setVisiableHeight(0);
	}

	/**
	 * Shows the footer's normal hint again after a load.
	 */
	public void onFooterRefreshComplete() {
		// Nothing keeps a new footer pull from starting before this is called.
		footer.setState(0);
	}
}
