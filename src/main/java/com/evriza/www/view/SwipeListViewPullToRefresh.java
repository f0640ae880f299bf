/*
 * A ListView that combines pull-down refresh through a header, pull-up load-more through a footer,
 * and a sideways swipe that slides one item left to reveal an area on its right.
 * onInterceptTouchEvent records the down point and the item under it. onTouchEvent then grows the
 * header or footer on each move and decides the swipe direction. On release it either opens or
 * closes the item's right area, or settles the header or footer and fires onRefresh or onLoadMore.
 * Settle animations share one Scroller, and scrollTarget selects whether computeScroll applies its
 * value to the header height or the footer margin.
 */
package com.evriza.www.view;

import android.content.Context;
import android.os.Build;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.view.animation.AccelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.evriza.yy.R;

/**
 * The list registers itself as its own scroll listener so it can record the total item count;
 * callers' listeners are only stored and forwarded to.
 */
public class SwipeListViewPullToRefresh extends ListView implements AbsListView.OnScrollListener {
	private View currentItemView;// 当前触摸的ItemView
	private final int maxOffset = 100;
	private final int minOffset = 10;
	private float downX;
	private float downY;
	/**
	 * -1 means no raw Y is recorded yet; onTouchEvent seeds it from the first event, and the
	 * release branch sets it back to -1.
	 */
	private float lastRawY = -1;
	/**
	 * Null until a move passes 30px on one axis and is more than twice the other axis; true means
	 * a sideways item swipe, false means vertical.
	 */
	private Boolean swipeHorizontal;
	private Context context;
	/**
	 * When false, a touch that starts on a header row (or footer row) skips the custom handling
	 * and goes straight to ListView.
	 */
	private boolean headerCanSwipe = false,footerCanSwipe = false;
	private Scroller scroller;
	private AbsListView.OnScrollListener outerScrollListener;
	private PullRefreshListener pullListener;

	private boolean pullRefreshEnabled = true;
	private PullListViewHeader headerView;
	RelativeLayout headerContent;
	private TextView refreshTimeView;
	/**
	 * Measured once after the first layout and 0 until then; releasing the header pulled beyond
	 * this height starts a refresh.
	 */
	int refreshHeight;
	public boolean refreshing = false;

	private boolean pullLoadEnabled;
	private PullListViewFooter footerView;
	private RelativeLayout footerLoadLayout;

	/**
	 * Guards addFooterView so the footer is added only once, however often setAdapter is called.
	 */
	private boolean footerAdded = false;

	private boolean rightViewOpened;
	/**
	 * How far in pixels an item slides left to show its right area; the sideways drag is clamped
	 * to this range.
	 */
	private int rightViewWidth = 300;
	private boolean isLoading;
	/**
	 * Item count from the last onScroll, header and footer rows included; the footer pull checks
	 * the last visible position against total - 1.
	 */
	private int total;

	public SwipeListViewPullToRefresh(Context context) {
		super(context);
		initView(context);
		this.context = context;
	}

	public SwipeListViewPullToRefresh(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
		this.context = context;

	}

	public SwipeListViewPullToRefresh(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
		this.context = context;

	}

	private void initView(Context context) {
		scroller = new Scroller(context, new AccelerateInterpolator());
		// Must go to super, because the overridden setOnScrollListener only stores the outer
		// listener.
		super.setOnScrollListener(this);
		// init header view
		headerView = new PullListViewHeader(context);
		headerContent = (RelativeLayout) headerView.findViewById(R.id.listview_header_content);
		refreshTimeView = (TextView) headerView.findViewById(R.id.pull_to_refresh_updated_at);
		addHeaderView(headerView);

		// init footer view
		footerView = new PullListViewFooter(context);
		footerLoadLayout = (RelativeLayout) footerView.findViewById(R.id.la_pro_lading);
		// Hidden until setPullLoadEnable or setPullLoadVisible changes its visibility.
		footerLoadLayout.setVisibility(View.INVISIBLE);

		// init header height
		headerView.getViewTreeObserver().addOnGlobalLayoutListener(
				new OnGlobalLayoutListener() {
					@SuppressWarnings("deprecation")
					@Override
					public void onGlobalLayout() {
						// Before layout the height reads 0, so it is measured here, and the
						// listener then removes itself so this runs once.
						refreshHeight = headerContent.getHeight();
						ViewTreeObserver observer=headerView.getViewTreeObserver();
						// removeOnGlobalLayoutListener exists from API 16 (Jelly Bean); older
						// releases only have the deprecated name.
						if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
							observer.removeOnGlobalLayoutListener(this);
					    } else {
					    	observer.removeGlobalOnLayoutListener(this);
					    }
					}
				});
	}

	/**
	 * Example with refreshHeight 120: at 200px while refreshing, the header animates to 120; at
	 * 200px while not refreshing, it animates to 0; at 100px while refreshing, nothing moves.
	 */
	private void resetHeaderHeight() {
		int height = headerView.getVisiableHeight();
		if (height == 0) // not visible.
			return;
		// refreshing and header isn't shown fully. do nothing.
		if (refreshing && height <= refreshHeight) {
			return;
		}
		int finalHeight = 0; // default: scroll back to dismiss header.
		// is refreshing, just scroll back to show all the header.
		if (refreshing && height > refreshHeight) {
			finalHeight = refreshHeight;
		}
		scrollTarget = SCROLL_BACK_HEADER;
		scroller.startScroll(0, height, 0, finalHeight - height,
				SCROLL_DURATION);
		// trigger computeScroll
		invalidate();
	}
	
	/**
	 * isLoading is set before the listener runs, so later pulls or clicks do not start another
	 * load until stopLoadMore or stopRefresh clears it.
	 */
	final void startLoadMore() {
		isLoading = true;
		footerView.setState(2); // 加载中
		if (pullListener != null) {
			pullListener.onLoadMore();
		}
	}

	@Override
	public void computeScroll() {
		// Each frame copies the scroller's current Y into the target view and posts another
		// invalidate, until computeScrollOffset reports the scroll finished.
		if (scroller.computeScrollOffset()) {
			if (scrollTarget == SCROLL_BACK_HEADER) {
				headerView.setVisiableHeight(scroller.getCurrY());
			} else {
				footerView.setBottomMargin(scroller.getCurrY());
			}
			postInvalidate();
			notifyPullScrolling();
		}
		super.computeScroll();
	}
	

	/**
	 * 获取RightView可滑动的距离
	 */
	public int getRightViewWidth() {
		return rightViewWidth;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean res = false;
		// While CustomerViewPager.isScrolling is set, nothing is intercepted and the result is
		// false.
		if (!CustomerViewPager.isScrolling) {
			float x = ev.getX();
			float y = ev.getY();
			switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				swipeHorizontal = null;
				downX = x;
				downY = y;
				// The position counts header rows and is -1 off any item; getChildAt needs the
				// offset from the first visible row.
				int pos = pointToPosition((int) downX, (int) downY);
				// Keeps the item from the previous gesture so an open right view on another item can
				// be closed; a touch off any item has no current item.
				previousItemView = currentItemView;
				currentItemView = null;
				if (pos >= 0) {
					// 获取到item的视图，通过getChildAt获取到item视图时，该item
					// View必须处于可视区域，否则获取不到
					currentItemView = getChildAt(pos - getFirstVisiblePosition());
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// 如果RightView已经打开，而且当前的item不是之前的item，那么关闭打开的rightView，
				// 在小于左边距打开的高度也要关闭打开的RIghtView
				if (rightViewOpened
						&& (previousItemView != currentItemView || (x < getWidth()
								- rightViewWidth))) {
					System.out.println("1---> hiddenRight");
					hideRightView(previousItemView);
				}
				break;
			case MotionEvent.ACTION_MOVE:
				float dx = ev.getX() - downX;
				float dy = ev.getY() - downY;
				// Intercepts only when both axes moved at least 5px; dx 8 and dy 2 falls through
				// to super.
				if (Math.abs(dx) >= 5 && Math.abs(dy) >= 5)
					return true;
			}
			res = super.onInterceptTouchEvent(ev);
		}
		return res;
	}

	private void notifyPullScrolling() {
		if (outerScrollListener instanceof PullScrollListener) {
			((PullScrollListener) outerScrollListener).onPullScrolling(this);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		total = totalItemCount;
		if (outerScrollListener != null) {
			outerScrollListener.onScroll(view, firstVisibleItem,
					visibleItemCount, totalItemCount);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (outerScrollListener != null) {
			outerScrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	private int scrollTarget;
	private View previousItemView;
	private static final int SCROLL_DURATION = 200;
	private static final int SCROLL_BACK_HEADER = 0;
	private static final int SCROLL_BACK_FOOTER = 1;

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		boolean res = false;
		if (lastRawY == -1) {
			lastRawY = ev.getRawY();
		}
		float x = ev.getX();
		float y = ev.getY();
		float dx = x - downX;
		float dy = y - downY;
		// Rows below getCount() - getFooterViewsCount() are not footers; -1 (no item) also passes.
		// With 22 rows and 1 footer, row 21 passes only if footerCanSwipe is set.
		boolean footerAllowsSwipe = footerCanSwipe || pointToPosition((int) downX, (int)downY)< this.getCount() - this.getFooterViewsCount();
		if(footerAllowsSwipe){
			// Passes for no item (-1) or any row at or past the header count, unless
			// headerCanSwipe lets header rows in too.
			boolean headerAllowsSwipe = headerCanSwipe || pointToPosition((int) downX, (int)downY) < 0 || pointToPosition((int) downX, (int)downY)>= this.getHeaderViewsCount();
			if(headerAllowsSwipe){
				switch (ev.getAction()) {

					case MotionEvent.ACTION_DOWN:
						lastRawY = ev.getRawY();
						break;
					case MotionEvent.ACTION_MOVE:
						// Uses the raw Y change since the previous event rather than since the
						// down point, so each move adds only its own step.
						final float deltaY = ev.getRawY() - this.lastRawY;
						this.lastRawY = ev.getRawY();
	
						//对下拉刷新进行处理
						if (pullRefreshEnabled && getFirstVisiblePosition() == 0
								&& (headerView.getVisiableHeight() > 0 || deltaY > 0)) {
							// the first item is showing, header has shown or pull
							// down.
							updateHeaderHeight(deltaY / OFFSET_RATIO);
							setSelection(0); // scroll to top each time
							notifyPullScrolling();
						} else if (getLastVisiblePosition() == total - 1
								&& (footerView.getBottomMargin() > 0 || deltaY < 0)) {
							// last item, already pulled up or want to pull up.
							updateFooterHeight(-deltaY / OFFSET_RATIO);
							setSelection(total - 1); // scroll to bottom
						}
						// 判断是水平滑动还是垂直滑动，尚未确定时不处理
						if (swipeHorizontal == null && Math.abs(dx) > 30
								&& Math.abs(dx) > (Math.abs(dy) * 2)) {
							swipeHorizontal = true;
						} else if(swipeHorizontal == null && Math.abs(dy) >30 
								&& Math.abs(dy) > (Math.abs(dx) *2)){
							swipeHorizontal = false;
						}else if (swipeHorizontal == null){
							break;
						}
						if (swipeHorizontal != null && swipeHorizontal && currentItemView != null) {// 水平滑动
							if (rightViewOpened && previousItemView != currentItemView) {
								hideRightView(previousItemView);
							}
							// Dragging an item that is already open continues from its open
							// offset: dx +100 with width 300 becomes -200, so the item is scrolled
							// to 200.
							if (rightViewOpened && previousItemView == currentItemView) {
								dx -= this.rightViewWidth;
							}
							// Outside the range (0, -rightViewWidth) the item keeps its last
							// offset instead of overshooting.
							if (dx < 0 && dx > -this.rightViewWidth) {
								currentItemView.scrollTo((int) -(dx), 0);
							}
							// Returns without calling super, so the list does not scroll
							// vertically during a sideways drag.
							return true;
						}
	
						// A vertical drag closes any open item.
						if (rightViewOpened) {
							hideRightView(previousItemView);
						}
						break;
	
					case MotionEvent.ACTION_UP:
					case MotionEvent.ACTION_CANCEL:
						if (currentItemView != null) {
							currentItemView.setPressed(false);
						}
						setPressed(false);
						refreshDrawableState();
						if (rightViewOpened) {
							hideRightView(previousItemView);
						}
	
						if (swipeHorizontal != null && swipeHorizontal && currentItemView != null) {
							// Opens if the finger travelled left more than half the width: with
							// 300, a travel of 160 opens and 140 closes.
							if (downX - x > rightViewWidth / 2) {
								showRightView(currentItemView);
							} else {
								hideRightView(currentItemView);
							}
							// 以取消事件结束父类的触摸处理
							MotionEvent cancelEvent = MotionEvent.obtain(ev);
							cancelEvent.setAction(MotionEvent.ACTION_CANCEL);
							super.onTouchEvent(cancelEvent);
							return true;
						}
						// falls through: a release that is no sideways swipe settles the header or footer
					// Actions not listed above reset tracking and settle the header or footer.
					default:
						// Cleared so the next gesture seeds lastRawY afresh instead of jumping by
						// the gap between gestures.
						lastRawY = -1; // reset
	
						//对下拉刷新进行处理
						if(getFirstVisiblePosition() == 0){
							// A release past refreshHeight starts a refresh once;
							// resetHeaderHeight then settles the header at refreshHeight, or at 0
							// when no refresh is running.
							if (pullRefreshEnabled
									&& headerView.getVisiableHeight() > refreshHeight
									&& !refreshing) {
								refreshing = true;
								headerView.setState(2); // 刷新中
								if (pullListener != null) {
									pullListener.onRefresh();
								}
							}
							resetHeaderHeight();
						}else if(getLastVisiblePosition() == total -1){
	
							// 50px matches the threshold in updateFooterHeight that switches the
							// footer to its release state.
							if (pullLoadEnabled && footerView.getBottomMargin() > 50 && !isLoading) {
								startLoadMore();
							}
							// The footer always animates back to a zero margin, whether or not a
							// load started.
							int bottomMargin = footerView.getBottomMargin();
							if (bottomMargin > 0) {
								//向上滑动footerView
								scrollTarget = SCROLL_BACK_FOOTER;
								scroller.startScroll(0, bottomMargin, 0, -bottomMargin, SCROLL_DURATION);
								invalidate();
							}
	
						}
	
						break;
				}
				// The list still gets the event, so normal scrolling and item clicks keep working.
				res = super.onTouchEvent(ev);
			}else {
				res = super.onTouchEvent(ev);
			}
		}else{
			res = super.onTouchEvent(ev);
		}
		return res;
	}


	private void hideRightView(final View view) {
		if (view != null) {
			// The message carries the item, its current scrollX as start and 0 as target for
			// RightViewSlideHandler; the flag clears at once, before the message is handled.
			RightViewSlideHandler handler = new RightViewSlideHandler(this);
			Message msg = handler.obtainMessage();
			msg.obj = view;
			msg.arg1 = view.getScrollX();
			msg.arg2 = 0;
			msg.sendToTarget();
			rightViewOpened = false;
		}

	}

	/**
	 * Expects a non-null view; the opened flag is set at once, before the slide message is
	 * handled.
	 */
	private void showRightView(final View view) {
		RightViewSlideHandler handler = new RightViewSlideHandler(this);
		Message msg = handler.obtainMessage();
		msg.obj = view;
		msg.arg1 = view.getScrollX();
		msg.arg2 = rightViewWidth;
		msg.sendToTarget();
		rightViewOpened = true;
	}

	private static final float OFFSET_RATIO = 1.8f;

	private void updateHeaderHeight(float delta) {
		// The header state changes only while not refreshing: 1 past refreshHeight and 0 at or
		// below it.
		headerView.setVisiableHeight((int) delta + headerView.getVisiableHeight());
		if (pullRefreshEnabled && !refreshing) { // 未处于刷新状态，更新箭头
			if (headerView.getVisiableHeight() > refreshHeight) {
				headerView.setState(1);
			} else {
				headerView.setState(0);
			}
		}
	}

	private void updateFooterHeight(float delta) {
		// The new margin is computed before the state check so the state reflects the height about
		// to be set.
		int height = footerView.getBottomMargin() + (int) delta;
		if (pullLoadEnabled && !isLoading) {
			if (height > 50) { // 超过50px
				footerView.setState(1);
			} else {
				footerView.setState(0);
			}
		}
		footerView.setBottomMargin(height);
	}

	/**
	 * enable or disable pull down refresh feature.
	 */
	public void setPullRefreshEnable(boolean enable) {
		pullRefreshEnabled = enable;
	}

	/**
	 * Only 1 enables loading; any other value disables it.
	 */
	public void setPullLoadMore(int state) {
		if (state == 1) {
			setPullLoadEnable(true);
		} else {
			setPullLoadEnable(false);
		}
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// The footer must be added before the adapter is set; later calls skip the add.
		if (!footerAdded) {
			footerAdded = true;
			addFooterView(footerView);
		}
		super.setAdapter(adapter);
	}

	/**
	 * 设置headerView,footerView是否可以拖动。
	 */
	public void setFooterAndHeaderCanSwipe(boolean footerViewCanSwipe,boolean headerViewCanSwipe){
		headerCanSwipe = headerViewCanSwipe;
		footerCanSwipe = footerViewCanSwipe;
	}

	/**
	 * 设置footerView可拖动。
	 */
	public void setFooterViewCanSwipe(boolean footerViewCanSwipe){
		footerCanSwipe = footerViewCanSwipe;
	}

	/**
	 * 设置headerView可拖动。
	 */
	public void setHeaderViewCanSwipe(boolean headerViewCanSwipe){
		headerCanSwipe = headerViewCanSwipe;
	}

	/**
	 * enable or disable pull up load more feature.
	 */
	public void setPullLoadEnable(boolean enable) {
		pullLoadEnabled = enable;
		// Disabling hides the load area, sets state 3 and removes the click; enabling clears
		// isLoading and lets a click on the footer load as well.
		if (!pullLoadEnabled) {
			footerLoadLayout.setVisibility(View.GONE);
			footerView.setState(3); // 没有更多数据
			footerView.setOnClickListener(null);
		} else {
			isLoading = false;
			footerLoadLayout.setVisibility(View.VISIBLE);
			footerView.setState(0);
			// both "pull up" and "click" will invoke load more.
			footerView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					startLoadMore();
				}
			});
		}
	}

	/**
	 * Changes only visibility based on the current pullLoadEnabled, leaving the footer state and
	 * click listener unchanged.
	 */
	public void setPullLoadVisible(boolean enable) {
		if (!pullLoadEnabled) {
			footerLoadLayout.setVisibility(View.GONE);
		} else {
			isLoading = false;
			footerLoadLayout.setVisibility(View.VISIBLE);
		}
	}

	public void setListViewJumpToTheTop(View view) {

		if (view != null) {
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					SwipeListViewPullToRefresh.this.smoothScrollToPosition(0);
				}
			});
		}
	}

	public void setRefreshTime(String time) {
		refreshTimeView.setText(time);
	}

	public void setRightViewWidth(int width) {
		rightViewWidth = width;
	}

	@Override
	public void setOnScrollListener(AbsListView.OnScrollListener l) {
		// Stores the listener only; the list stays registered as its own scroll listener and
		// forwards onScroll and onScrollStateChanged.
		outerScrollListener = l;
	}

	public void setPullListViewListener(PullRefreshListener l) {
		pullListener = l;
	}


	/**
	 * stop refresh, reset header view.
	 */
	public void stopRefresh() {
		// Also clears isLoading, so finishing a refresh unblocks load-more too.
		if (refreshing) {
			refreshing = false;
			resetHeaderHeight();
		}
		isLoading = false;
	}

	/**
	 * stop load more, reset footer view.
	 */
	public void stopLoadMore() {
		// Resets only the footer state; the margin is animated back on release in onTouchEvent.
		if (isLoading) {
			isLoading = false;
			footerView.setState(0);
		}
	}

	public void startForRefresh() {
		// Animates the header from 0 to a fixed 125px rather than to refreshHeight, and calls
		// onRefresh right away; refreshing blocks a second start.
		if (!refreshing) {
			refreshing = true;
			int distance = 125;
			scrollTarget = SCROLL_BACK_HEADER;
			scroller.startScroll(0, 0, 0, distance, SCROLL_DURATION);
			headerView.setState(2); // 刷新中
			if (pullListener != null) {
				pullListener.onRefresh();
			}
		}
	}
}
