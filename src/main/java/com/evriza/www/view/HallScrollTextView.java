package com.evriza.www.view;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.TextView;

/**
 * Tab text of the hall's column bar, columnWidth wide; setIsHorizontaline draws or removes a line
 * of the text's colour along its bottom.
 */
public class HallScrollTextView extends TextView {
	private final int columnWidth;
	private boolean horizontaline;

	public HallScrollTextView(Context context, int columnWidth) {
		super(context);
		this.columnWidth = columnWidth;
	}

	public void setIsHorizontaline(boolean horizontaline) {
		this.horizontaline = horizontaline;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (horizontaline) {
			// Two density-independent pixels, cast down: 2 at density 1, 6 at density 3, 3 at
			// density 1.5.
			int lineHeight = (int) (2 * getResources().getDisplayMetrics().density);
			getPaint().setColor(getCurrentTextColor());
			// The line spans columnWidth, not the view's own width, and covers the bottom
			// lineHeight pixels.
			canvas.drawRect(0, getHeight() - lineHeight, columnWidth, getHeight(), getPaint());
		}
	}
}
