package com.evriza.www.util;

import android.os.Handler;
import android.os.Message;

/**
 * Does on the main thread what the date wheels report: after a year or a month, fills the day
 * wheel with the days of that month, keeping the day unless the month is shorter; then tells the
 * BirthPickerListener.
 */
final class BirthPickerHandler extends Handler {
	static final int MONTH_CHANGED = 1;
	static final int DAY_SELECTED = 2;
	final BirthPicker picker;

	BirthPickerHandler(BirthPicker birthPicker) {
		this.picker = birthPicker;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == MONTH_CHANGED) {
			picker.getDay(Integer.parseInt(picker.yearPicker.getSelectedText()),
					Integer.parseInt(picker.monthPicker.getSelectedText()));
			// -1 is the day wheel still at its first day shown, index 1.
			int day = Math.min(picker.daySelected == -1 ? 1 : picker.daySelected, picker.days.size() - 1);
			picker.dayPicker.setData(picker.days);
			picker.dayPicker.setDefault(day);
			if (picker.daySelected != -1) {
				picker.daySelected = day;
			}
		}
		if (picker.selectingListener != null) {
			picker.selectingListener.onSelected();
		}
	}
}
