package com.evriza.www.util;

import com.evriza.www.view.OnPickerSelectListener;

/**
 * Records the month chosen; the handler refills the day wheel on the main thread.
 */
final class MonthSelectListener implements OnPickerSelectListener {
	final BirthPicker picker;

	MonthSelectListener(BirthPicker birthPicker) {
		this.picker = birthPicker;
	}

	@Override
	public void selecting(int msgId, String value) {
	}

	@Override
	public void endSelect(int msgId, String value) {
		// The wheel index is stored before the message, so the handler reads the new month.
		picker.monthSelected = msgId;
		picker.handler.sendEmptyMessage(BirthPickerHandler.MONTH_CHANGED);
	}
}
