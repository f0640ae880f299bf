package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;

import com.evriza.www.view.LoadMoreListener;
import com.evriza.www.view.StaggeredGridView;

/**
 * Stand-in for PullToRefreshStaggeredGridView, a pull-to-refresh wrapper of a staggered grid that
 * the served PullToRefresh library 2.1.1 does not have: the served PullToRefreshBase around the
 * app's own view/StaggeredGridView, with the calls that GiftStaggeredFrag makes.
 */
public class PullToRefreshStaggeredGridView extends PullToRefreshBase<StaggeredGridView> {

	public PullToRefreshStaggeredGridView(Context context) {
		super(context);
	}

	public PullToRefreshStaggeredGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public final Orientation getPullToRefreshScrollDirection() {
		return Orientation.VERTICAL;
	}

	@Override
	protected StaggeredGridView createRefreshableView(Context context, AttributeSet attrs) {
		return new StaggeredGridView(context);
	}

	@Override
	protected boolean isReadyForPullStart() {
		return getRefreshableView().getScrollY() == 0;
	}

	@Override
	protected boolean isReadyForPullEnd() {
		StaggeredGridView grid = getRefreshableView();
		View columns = grid.getChildAt(0);
		return columns != null && grid.getScrollY() >= columns.getHeight() - grid.getHeight();
	}

	public void setAdapter(ListAdapter adapter) {
		getRefreshableView().setAdapter(adapter);
	}

	public void setOnLoadmoreListener(LoadMoreListener listener) {
		getRefreshableView().setOnLoadmoreListener(listener);
	}
}
