package com.evriza.www.util;

import com.evriza.www.view.OnPickerSelectListener;

/**
 * Records the lower age chosen; the handler keeps the range in order on the main thread.
 */
final class AgeDownSelectListener implements OnPickerSelectListener {
	final AgePicker picker;

	AgeDownSelectListener(AgePicker agePicker) {
		this.picker = agePicker;
	}

	@Override
	public void selecting(int msgId, String value) {
	}

	@Override
	public void endSelect(int msgId, String value) {
		picker.downIndex = msgId;
		picker.handler.sendEmptyMessage(AgePickerHandler.DOWN_SELECTED);
	}
}
