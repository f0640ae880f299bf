package com.evriza.www.util;

import com.evriza.www.view.OnPickerSelectListener;

/**
 * Records a new province; the handler refills the city wheel on the main thread.
 */
final class ProvinceSelectListener implements OnPickerSelectListener {
	final CityPicker picker;

	ProvinceSelectListener(CityPicker cityPicker) {
		this.picker = cityPicker;
	}

	@Override
	public void selecting(int msgId, String value) {
	}

	@Override
	public void endSelect(int msgId, String value) {
		// Settling on the same province keeps the city wheel and cityIndex as they are, and the
		// listener is not told.
		if (msgId != picker.provinceIndex) {
			picker.provinceIndex = msgId;
			picker.handler.sendEmptyMessage(CityPickerHandler.PROVINCE_CHANGED);
		}
	}
}
