package com.evriza.www.util;

import com.evriza.www.view.OnPickerSelectListener;

/**
 * Records the upper age chosen; the handler keeps the range in order on the main thread.
 */
final class AgeUpSelectListener implements OnPickerSelectListener {
	final AgePicker picker;

	AgeUpSelectListener(AgePicker agePicker) {
		this.picker = agePicker;
	}

	@Override
	public void selecting(int msgId, String value) {
	}

	@Override
	public void endSelect(int msgId, String value) {
		picker.upIndex = msgId;
		picker.handler.sendEmptyMessage(AgePickerHandler.UP_SELECTED);
	}
}
