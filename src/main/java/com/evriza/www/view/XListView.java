package com.evriza.www.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.evriza.yy.R;

/**
 * Pull list that tells an XListViewListener to refresh or to load more.
 */
public class XListView extends PullListView {
	/**
	 * The header's content; its height, read after the first layout, is the refresh threshold.
	 */
	View headerViewContent;
	/**
	 * 0 until the first global layout, which XListLayoutListener waits for.
	 */
	int headerViewHeight;
	private XListViewListener listener;

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		headerViewContent = header.findViewById(R.id.listview_header_content);
		// Registered here so that the height is read at the very first layout.
		getViewTreeObserver().addOnGlobalLayoutListener(new XListLayoutListener(this));
		// Assigns the inherited footerClickListener, so a footer click calls startLoadMore on this
		// list.
		footerClickListener = new XListFooterClickListener(this);
	}

	public void setXListViewListener(XListViewListener listener) {
		this.listener = listener;
	}

	@Override
	int refreshHeight() {
		return headerViewHeight;
	}

	@Override
	void notifyRefresh() {
		// With no listener set, a refresh or load-more reaches no one.
		if (listener != null) {
			listener.onRefresh();
		}
	}

	@Override
	void notifyLoadMore() {
		if (listener != null) {
			listener.onLoadMore();
		}
	}
}
