package com.evriza.www.util;

import com.evriza.www.view.OnPickerSelectListener;

/**
 * Records the city chosen; the handler tells the CityPickerListener.
 */
final class CitySelectListener implements OnPickerSelectListener {
	final CityPicker picker;

	CitySelectListener(CityPicker cityPicker) {
		this.picker = cityPicker;
	}

	@Override
	public void selecting(int msgId, String value) {
	}

	@Override
	public void endSelect(int msgId, String value) {
		// The wheel index is stored before the message, so the handler and listener read the new
		// city.
		picker.cityIndex = msgId;
		picker.handler.sendEmptyMessage(CityPickerHandler.CITY_SELECTED);
	}
}
