package com.evriza.www.util;

import android.os.Handler;
import android.os.Message;

/**
 * Does on the main thread what the city wheels report: after a new province, fills the city wheel
 * with its cities, the first one chosen; then tells the CityPickerListener.
 */
final class CityPickerHandler extends Handler {
	static final int PROVINCE_CHANGED = 1;
	static final int CITY_SELECTED = 2;
	final CityPicker picker;

	CityPickerHandler(CityPicker cityPicker) {
		this.picker = cityPicker;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == PROVINCE_CHANGED) {
			// provinceIndex indexes the ids of the last getProvince, so the province wheel must
			// show that same list.
			picker.cityPicker.setData(picker.dataSource.getCity(picker.citiesByProvince,
					picker.dataSource.getProvince_list_code().get(picker.provinceIndex)));
			// The city wheel and cityIndex are reset together, so cityIndex never points past the
			// new list.
			picker.cityPicker.setDefault(0);
			picker.cityIndex = 0;
		}
		// Both messages reach here; CITY_SELECTED only tells the listener.
		if (picker.selectingListener != null) {
			picker.selectingListener.onSelected();
		}
	}
}
