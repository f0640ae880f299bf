package com.evriza.www.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;
import android.widget.LinearLayout;

/**
 * Vertical LinearLayout that shows every row of an adapter, without scrolling; a row's tag is its
 * position, which a click hands to the OnListItemClickListener.
 */
public class LinearLayoutForListView extends LinearLayout {
	private Adapter adapter;
	private final LinearListClickListener clickListener = new LinearListClickListener(this);
	OnListItemClickListener onListClickListener;

	public LinearLayoutForListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void setAdapter(Adapter adapter) {
		this.adapter = adapter;
		// Each call adds one more observer to the adapter; the rows are built right away as well.
		adapter.registerDataSetObserver(new LinearListDataObserver(this));
		bindLinearLayout();
	}

	public void setOnListClickListener(OnListItemClickListener listener) {
		onListClickListener = listener;
	}

	/**
	 * Rebuilds the rows from the adapter.
	 */
	void bindLinearLayout() {
		removeAllViews();
		for (int i = 0; i < adapter.getCount(); i++) {
			// No view is reused: every row is made anew, so a rebuild costs one getView per item.
			View row = adapter.getView(i, null, this);
			// The tag holds the position at this rebuild, so it matches the adapter only until its
			// data changes.
			row.setTag(i);
			row.setOnClickListener(clickListener);
			addView(row);
		}
	}
}
