package com.evriza.www.util;

import com.evriza.www.view.OnPickerSelectListener;

/**
 * Records the year chosen; the handler refills the day wheel on the main thread.
 */
final class YearSelectListener implements OnPickerSelectListener {
	final BirthPicker picker;

	YearSelectListener(BirthPicker birthPicker) {
		this.picker = birthPicker;
	}

	@Override
	public void selecting(int msgId, String value) {
	}

	@Override
	public void endSelect(int msgId, String value) {
		picker.yearSelected = msgId;
		// Sends the month message, so a new year refills the day wheel just as a new month does.
		picker.handler.sendEmptyMessage(BirthPickerHandler.MONTH_CHANGED);
	}
}
