package com.evriza.www.util;

import com.evriza.www.view.OnPickerSelectListener;

/**
 * Records the day chosen; the handler tells the BirthPickerListener.
 */
final class DaySelectListener implements OnPickerSelectListener {
	final BirthPicker picker;

	DaySelectListener(BirthPicker birthPicker) {
		this.picker = birthPicker;
	}

	@Override
	public void selecting(int msgId, String value) {
	}

	@Override
	public void endSelect(int msgId, String value) {
		// The wheel index is stored before the message, so the listener reads the new day.
		picker.daySelected = msgId;
		picker.handler.sendEmptyMessage(BirthPickerHandler.DAY_SELECTED);
	}
}
