package com.evriza.www.view;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * One text of a ScrollerNumberPicker. y is its row's top in the wheel, move the offset of a
 * scroll under way; newY makes a move part of y.
 */
final class PickerItem {
	final ScrollerNumberPicker picker;
	final int id;
	final String itemText;
	private int y;
	private int move;

	PickerItem(ScrollerNumberPicker picker, int id, String itemText) {
		this.picker = picker;
		this.id = id;
		this.itemText = itemText;
		// Rows start stacked from the wheel's top: item 3 with a unitHeight of 40 starts at y 120.
		y = id * picker.unitHeight;
	}

	void move(int offset) {
		// Replaces rather than adds, since a drag's offset is measured from where it started.
		move = offset;
	}

	void newY(int offset) {
		move = 0;
		y += offset;
	}

	/**
	 * The offset that brings the item into the middle row.
	 */
	int moveToSelected() {
		return picker.middleTop() - (y + move);
	}

	/**
	 * Whether the item is in the middle row, give or take half a row (the lower half counts).
	 */
	boolean isSelected() {
		int offset = moveToSelected();
		// With a unitHeight of 40 the window is -19 to 20, one row's worth, so at most one of the
		// evenly spaced items matches.
		return offset > -picker.unitHeight / 2 && offset <= picker.unitHeight / 2;
	}

	/**
	 * Draws the text centred in its row, if the row is in the wheel (whose top is at top).
	 */
	void draw(Canvas canvas, Paint paint, int top) {
		int rowTop = top + y + move;
		// Rows wholly above or below the wheel are skipped; the clip in onDraw cuts the partly
		// shown ones.
		if (rowTop + picker.unitHeight < top || rowTop > top + picker.wheelHeight()) {
			return;
		}
		Paint.FontMetrics metrics = paint.getFontMetrics();
		// ascent is negative, so this centres the text's box: a 40-pixel row with ascent -13 and
		// descent 3 puts the baseline 25 below the row top.
		float baseline = rowTop + (picker.unitHeight - metrics.ascent - metrics.descent) / 2;
		canvas.drawText(itemText, picker.getWidth() / 2f, baseline, paint);
	}
}
