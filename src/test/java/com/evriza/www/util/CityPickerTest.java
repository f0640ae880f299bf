/*
 * Fills the province and city tables through their DAOs and builds a city picker on them. It then
 * checks which province and city the picker shows, and what choosing a province does to the city
 * wheel and the ids.
 */
package com.evriza.www.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.evriza.www.dao.CityDao;
import com.evriza.www.dao.ProvinceDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CityPickerTest {

	@Test
	public void anotherProvinceShowsItsCitiesFromTheFirst() {
		Context context = RuntimeEnvironment.getApplication();
		new ProvinceDao(context).insertProvinceData(1, "北京");
		new ProvinceDao(context).insertProvinceData(2, "广东");
		new ProvinceDao(context).insertProvinceData(3, "浙江");
		new CityDao(context).insertCityData(10, 1, "北京");
		new CityDao(context).insertCityData(20, 2, "广州");
		new CityDao(context).insertCityData(21, 2, "深圳");
		new CityDao(context).insertCityData(30, 3, "杭州");
		new CityDao(context).insertCityData(31, 3, "宁波");
		CityPicker picker = new CityPicker(context);
		picker.onFinishInflate();
		// Before any choice, the picker shows the second province and the second of its cities.
		assertEquals("广东", picker.getProvince_string());
		assertEquals("深圳", picker.getCity_String());

		picker.provincePicker.setDefault(2);
		new ProvinceSelectListener(picker).endSelect(2, "浙江");
		ShadowLooper.idleMainLooper();
		// Choosing 浙江 at index 2 sets province id 3 and moves the city wheel to that province's
		// first city, 杭州 with id 30.
		assertEquals("3", picker.getProvinceId());
		assertEquals("杭州", picker.getCity_String());
		assertEquals("30", picker.getCityId());
	}

	@Test
	public void aPickerBuiltAfterTheTableGrewHasTheCitiesOfItsLastProvince() {
		Context context = RuntimeEnvironment.getApplication();
		// a picker opens while the first start's download has written one province
		new ProvinceDao(context).insertProvinceData(801, "北京");
		new CityDao(context).insertCityData(8010, 801, "北京");
		// This first picker sees a one-province table; the second one, built after two more
		// provinces are written, must still offer the cities of the last of them.
		new CityPicker(context).onFinishInflate();
		new ProvinceDao(context).insertProvinceData(802, "广东");
		new ProvinceDao(context).insertProvinceData(803, "浙江");
		new CityDao(context).insertCityData(8020, 802, "广州");
		new CityDao(context).insertCityData(8030, 803, "杭州");
		CityPicker picker = new CityPicker(context);
		picker.onFinishInflate();
		picker.provincePicker.setDefault(2);
		new ProvinceSelectListener(picker).endSelect(2, "浙江");
		ShadowLooper.idleMainLooper();
		assertEquals("杭州", picker.getCity_String());
		// 8030 is the id given to 杭州 above, so the city id comes from the grown table.
		assertEquals("8030", picker.getCityId());
	}
}
