package com.evriza.www.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ScrollView;

/**
 * Vertically scrolling grid of COLUMN_COUNT columns of uneven height: each row of the adapter goes
 * under the column that is shortest so far. Scrolled to its end, it calls its LoadMoreListener,
 * once for each change of the data.
 */
public class StaggeredGridView extends ScrollView {
	private static final int COLUMN_COUNT = 2;

	private final LinearLayout columns;
	private ListAdapter adapter;
	private LoadMoreListener loadMoreListener;
	private boolean loadMoreCalled;
	private final DataSetObserver dataObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			fillColumns();
		}

		@Override
		public void onInvalidated() {
			fillColumns();
		}
	};

	public StaggeredGridView(Context context) {
		this(context, null);
	}

	public StaggeredGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		columns = new LinearLayout(context);
		for (int i = 0; i < COLUMN_COUNT; i++) {
			LinearLayout column = new LinearLayout(context);
			column.setOrientation(LinearLayout.VERTICAL);
			columns.addView(column, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
		addView(columns, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	public void setAdapter(ListAdapter adapter) {
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(dataObserver);
		}
		this.adapter = adapter;
		adapter.registerDataSetObserver(dataObserver);
		fillColumns();
	}

	public void setOnLoadmoreListener(LoadMoreListener listener) {
		loadMoreListener = listener;
	}

	/**
	 * Puts every row under the shortest column; needs the width, so it waits for the first layout.
	 */
	private void fillColumns() {
		int columnWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / COLUMN_COUNT;
		if (adapter == null || columnWidth <= 0) {
			return;
		}
		int[] heights = new int[COLUMN_COUNT];
		for (int i = 0; i < COLUMN_COUNT; i++) {
			((LinearLayout) columns.getChildAt(i)).removeAllViews();
		}
		for (int position = 0; position < adapter.getCount(); position++) {
			int shortest = 0;
			for (int i = 1; i < COLUMN_COUNT; i++) {
				if (heights[i] < heights[shortest]) {
					shortest = i;
				}
			}
			LinearLayout column = (LinearLayout) columns.getChildAt(shortest);
			View child = adapter.getView(position, null, column);
			child.measure(MeasureSpec.makeMeasureSpec(columnWidth, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			heights[shortest] += child.getMeasuredHeight();
			column.addView(child);
		}
		loadMoreCalled = false;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (w != oldw) {
			fillColumns();
		}
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (loadMoreListener != null && !loadMoreCalled && t + getHeight() >= columns.getHeight()) {
			loadMoreCalled = true;
			loadMoreListener.onLoadmore();
		}
	}
}
