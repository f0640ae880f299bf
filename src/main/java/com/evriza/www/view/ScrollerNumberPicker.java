package com.evriza.www.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel of texts, ITEM_NUMBER rows high. Dragged, it follows the finger; flung (a quick, long
 * drag), it runs on by five rows (SmoothScrollRunnable). Either way it then settles the nearest
 * text into the middle row (ScrollEndRunnable) and reports it to its OnPickerSelectListener.
 */
public class ScrollerNumberPicker extends View {
	/**
	 * Odd, so one row sits in the middle; middleTop() is 2 rows down.
	 */
	private static final int ITEM_NUMBER = 5;
	/**
	 * Milliseconds from the down, by currentTimeMillis.
	 */
	private static final long FLING_TIME = 200;
	private static final int NORMAL_COLOR = 0xff999999;
	private static final int SELECTED_COLOR = 0xff333333;
	private static final int LINE_COLOR = 0xffcccccc;

	final List<PickerItem> itemList = new ArrayList<PickerItem>();
	/**
	 * Created on the constructing thread, so its messages are handled on that thread's looper.
	 */
	final Handler handler = new PickerHandler(this);
	OnPickerSelectListener onSelectListener;
	final int unitHeight;
	private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint linePaint = new Paint();
	private int downY;
	private long downTime;

	public ScrollerNumberPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = getResources().getDisplayMetrics().density;
		// 40 dp per row: 120 pixels at density 3, which makes the wheel 600 pixels high.
		unitHeight = (int) (40 * density);
		normalPaint.setTextAlign(Paint.Align.CENTER);
		normalPaint.setColor(NORMAL_COLOR);
		normalPaint.setTextSize(14 * density);
		selectedPaint.setTextAlign(Paint.Align.CENTER);
		selectedPaint.setColor(SELECTED_COLOR);
		selectedPaint.setTextSize(18 * density);
		linePaint.setColor(LINE_COLOR);
	}

	int wheelHeight() {
		return ITEM_NUMBER * unitHeight;
	}

	/**
	 * Top of the middle row, in the wheel.
	 */
	int middleTop() {
		// 5 / 2 is 2 in integer division: with 40-pixel rows the middle row spans 80 to 120.
		return ITEM_NUMBER / 2 * unitHeight;
	}

	/**
	 * Shows the texts, the first one in the top row.
	 */
	public void setData(List<String> data) {
		itemList.clear();
		for (int i = 0; i < data.size(); i++) {
			// The id is the index in data, which the listener gets with the text.
			itemList.add(new PickerItem(this, i, data.get(i)));
		}
		invalidate();
	}

	/**
	 * Brings the text at index into the middle row; an index past the end is ignored.
	 */
	public void setDefault(int index) {
		// index must not be negative: the list's get throws for it.
		if (index >= itemList.size()) {
			return;
		}
		int move = itemList.get(index).moveToSelected();
		for (PickerItem item : itemList) {
			// Every item moves by the same amount, so the spacing stays unitHeight; the move
			// becomes part of y.
			item.newY(move);
		}
		invalidate();
	}

	public void setOnSelectListener(OnPickerSelectListener listener) {
		onSelectListener = listener;
	}

	private PickerItem selectedItem() {
		for (PickerItem item : itemList) {
			if (item.isSelected()) {
				return item;
			}
		}
		// null when no row is within half a row of the middle, as after a scroll past either end
		// or with no data.
		return null;
	}

	/**
	 * The text in the middle row, or "" if there is none.
	 */
	public String getSelectedText() {
		PickerItem item = selectedItem();
		return item != null ? item.itemText : "";
	}

	/**
	 * Shifts every text by offset from where the last finished move left it, and redraws through
	 * the handler (this may run off the main thread).
	 */
	void scrollByOffset(int offset) {
		for (PickerItem item : itemList) {
			item.move(offset);
		}
		handler.sendEmptyMessage(1);
	}

	/**
	 * Ends a scroll of move: the texts stay there, then the nearest one settles into the middle
	 * row.
	 */
	void finishMove(int move) {
		for (PickerItem item : itemList) {
			item.newY(move);
		}
		PickerItem selected = selectedItem();
		// The settle runs on its own thread with the distance left to the nearest text, or 0 when
		// no text is near the middle.
		new Thread(new ScrollEndRunnable(this, selected != null ? selected.moveToSelected() : 0)).start();
	}

	/**
	 * After a scroll past either end, brings the first or the last text back into the middle row
	 * and reports it.
	 */
	void notifySelection() {
		// Only a scroll past an end gets past this: otherwise a text already sits in the middle.
		if (itemList.isEmpty() || selectedItem() != null) {
			return;
		}
		// A negative offset means the first text is below the middle row, so it moves up. A
		// positive one means every text is above it, so the last is brought down.
		int move = itemList.get(0).moveToSelected();
		if (move > 0) {
			move = itemList.get(itemList.size() - 1).moveToSelected();
		}
		for (PickerItem item : itemList) {
			item.newY(move);
		}
		handler.sendEmptyMessage(1);
		PickerItem selected = selectedItem();
		if (selected != null && onSelectListener != null) {
			onSelectListener.endSelect(selected.id, selected.itemText);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize(wheelHeight(), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The wheel sits in the middle of the view, which may be higher.
		int top = (getHeight() - wheelHeight()) / 2;
		canvas.save();
		// Clipping to the wheel keeps partly shown rows from drawing outside it.
		canvas.clipRect(0, top, getWidth(), top + wheelHeight());
		for (PickerItem item : itemList) {
			item.draw(canvas, item.isSelected() ? selectedPaint : normalPaint, top);
		}
		canvas.restore();
		// Drawn after restore, outside the clip; the two lines mark the middle row's top and
		// bottom.
		canvas.drawLine(0, top + middleTop(), getWidth(), top + middleTop(), linePaint);
		canvas.drawLine(0, top + middleTop() + unitHeight, getWidth(), top + middleTop() + unitHeight, linePaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// getY is relative to the view, so drag distances are within it.
		int y = (int) event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = y;
			downTime = System.currentTimeMillis();
			break;
		case MotionEvent.ACTION_MOVE:
			// The offset is from the down point and replaces the last one; the texts keep it only
			// when the gesture ends.
			scrollByOffset(y - downY);
			PickerItem selected = selectedItem();
			if (selected != null && onSelectListener != null) {
				onSelectListener.selecting(selected.id, selected.itemText);
			}
			break;
		case MotionEvent.ACTION_UP:
			int move = y - downY;
			// A fling needs both: under 200 ms and more than one row (40 pixels at density 1). A
			// slow or short drag just settles.
			if (System.currentTimeMillis() - downTime < FLING_TIME && Math.abs(move) > unitHeight) {
				// Here the drag distance is still only the texts' move, not part of their y.
				new Thread(new SmoothScrollRunnable(this, move)).start();
			} else {
				// finishMove folds the drag into y first; notifySelection then catches a release
				// past either end.
				finishMove(move);
				notifySelection();
			}
			break;
		}
		return true;
	}
}
