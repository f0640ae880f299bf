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
	/**
	 * Each column gets an equal share of the width, set by the layout weight of 1 below.
	 */
	private static final int COLUMN_COUNT = 2;

	private final LinearLayout columns;
	private ListAdapter adapter;
	private LoadMoreListener loadMoreListener;
	/**
	 * Set once the listener is called and cleared only by fillColumns, so there is one call per
	 * data change.
	 */
	private boolean loadMoreCalled;
	/**
	 * The rows are put into the columns at the next measure, when the width is known.
	 */
	private boolean columnsStale;
	private final DataSetObserver dataObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			// The columns are not filled here because the width may still be 0; requestLayout
			// leads to onMeasure, which fills them.
			columnsStale = true;
			requestLayout();
		}

		@Override
		public void onInvalidated() {
			// An invalidated adapter is rebuilt from its current count, like a change.
			onChanged();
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
		// Fills the columns at the next measure, even before the adapter reports a change.
		dataObserver.onChanged();
	}

	public void setOnLoadmoreListener(LoadMoreListener listener) {
		loadMoreListener = listener;
	}

	/**
	 * Puts every row under the shortest column, measuring it at the column's width.
	 */
	private void fillColumns(int columnWidth) {
		int[] heights = new int[COLUMN_COUNT];
		for (int i = 0; i < COLUMN_COUNT; i++) {
			((LinearLayout) columns.getChildAt(i)).removeAllViews();
		}
		for (int position = 0; position < adapter.getCount(); position++) {
			// Ties go to the lower index, e.g. heights {300, 300} put the row under column 0.
			int shortest = 0;
			for (int i = 1; i < COLUMN_COUNT; i++) {
				if (heights[i] < heights[shortest]) {
					shortest = i;
				}
			}
			LinearLayout column = (LinearLayout) columns.getChildAt(shortest);
			// convertView is always null, so every fill builds a fresh view for every row.
			View child = adapter.getView(position, null, column);
			// Measured at the exact column width with an unbounded height, so the full height of
			// the row counts.
			child.measure(MeasureSpec.makeMeasureSpec(columnWidth, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			heights[shortest] += child.getMeasuredHeight();
			column.addView(child);
		}
		columnsStale = false;
		loadMoreCalled = false;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Integer division drops the rest, e.g. a width of 720 with padding of 20 and 20 gives
		// 340.
		int columnWidth = (MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight()) / COLUMN_COUNT;
		// While the width is 0, columnsStale stays true and the fill waits for a later measure.
		if (columnsStale && columnWidth > 0) {
			fillColumns(columnWidth);
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		// The bottom edge of the viewport has reached the end of the tallest column.
		if (loadMoreListener != null && !loadMoreCalled && t + getHeight() >= columns.getHeight()) {
			loadMoreCalled = true;
			loadMoreListener.onLoadmore();
		}
	}
}
