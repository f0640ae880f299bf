package com.evriza.www.util;

import android.os.Handler;
import android.os.Message;

/**
 * Does on the main thread what the age wheels report: keeps the upper age above the lower one by
 * moving the other wheel, then tells the AgePickerListener.
 */
final class AgePickerHandler extends Handler {
	static final int DOWN_SELECTED = 1;
	static final int UP_SELECTED = 2;
	final AgePicker picker;

	AgePickerHandler(AgePicker agePicker) {
		this.picker = agePicker;
	}

	@Override
	public void handleMessage(Message msg) {
		// Index i of the upper ages is one year above index i of the lower ages; -1 is a wheel
		// still at its first age.
		if (picker.upIndex < picker.downIndex) {
			if (msg.what == DOWN_SELECTED) {
				picker.upIndex = picker.downIndex;
				picker.ageUpPicker.setDefault(picker.upIndex);
			} else {
				picker.downIndex = picker.upIndex;
				picker.ageDownPicker.setDefault(picker.downIndex);
			}
		}
		if (picker.selectingListener != null) {
			picker.selectingListener.onSelected();
		}
	}
}
