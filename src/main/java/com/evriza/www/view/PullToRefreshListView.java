package com.evriza.www.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.evriza.yy.R;

/**
 * Pull list that tells a PullRefreshListener to refresh or to load more.
 */
public class PullToRefreshListView extends PullListView {
	/**
	 * The header's content; its height, read after the first layout, is the refresh threshold.
	 */
	View headerView;
	/**
	 * 0 until it is read after the first layout, so before then any header height over 0 counts as
	 * past the threshold.
	 */
	int headerHeight;
	private PullRefreshListener pullListener;

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		headerView = header.findViewById(R.id.listview_header_content);
		getViewTreeObserver().addOnGlobalLayoutListener(new PullToRefreshLayoutListener(this));
		// Set after super(), whose setPullLoadEnable(false) gave the footer no listener; the
		// footer gets it at the next setPullLoadEnable(true).
		footerClickListener = new PullToRefreshFooterClickListener(this);
	}

	public void setPullListViewListener(PullRefreshListener listener) {
		pullListener = listener;
	}

	@Override
	int refreshHeight() {
		return headerHeight;
	}

	@Override
	void notifyRefresh() {
		// Without a listener the refresh still shows until stopRefresh is called.
		if (pullListener != null) {
			pullListener.onRefresh();
		}
	}

	@Override
	void notifyLoadMore() {
		if (pullListener != null) {
			pullListener.onLoadMore();
		}
	}
}
