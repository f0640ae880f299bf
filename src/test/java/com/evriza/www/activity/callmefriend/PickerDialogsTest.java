/*
 * Starts each picker screen on its own through the Phone rule, turns its wheels by dragging,
 * confirms, and checks the result code and the bundle left as its result. The confirmed helper
 * holds the confirm step that every picker shares. The city picker reads provinces and cities that
 * the test first writes through the DAOs.
 */
package com.evriza.www.activity.callmefriend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;

import com.evriza.www.Phone;
import com.evriza.www.dao.CityDao;
import com.evriza.www.dao.ProvinceDao;
import com.evriza.yy.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The picker screens that nothing starts, started on their own: each returns what its wheels show. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PickerDialogsTest {

	@Rule
	public Phone phone = new Phone();

	/**
	 * Clicks confirm on the current screen, requires that the picker is finishing with the given
	 * result code, and gives back the bundle stored under name in its result intent.
	 */
	private Bundle confirmed(Activity picker, int code, String name) {
		phone.click(R.id.linear_sure);
		assertTrue(picker.isFinishing());
		assertEquals(code, shadowOf(picker).getResultCode());
		return shadowOf(picker).getResultIntent().getBundleExtra(name);
	}

	@Test
	public void eachPickerReturnsWhatItsWheelsShow() {
		Activity age = phone.start(AgePickerDialog.class);
		// Only the upper age wheel is dragged; the lower one keeps what it first shows, so the
		// result is 19 to 24.
		phone.drag(R.id.ageUp, -160);
		Bundle ages = confirmed(age, 4, "age_select");
		assertEquals("19", ages.getString("ageDown"));
		assertEquals("24", ages.getString("ageUp"));

		Activity type = phone.start(UserTypeDialog.class);
		phone.drag(R.id.userType, -80);
		Bundle types = confirmed(type, 6, "userType_select");
		assertEquals("天使", types.getString("userType"));
		assertEquals(2, types.getInt("userType_id"));

		Activity date = phone.start(DatePickerDialog.class);
		// The month and day wheels are dragged by different distances, and the assertions fix the
		// outcome at month 6, day 15.
		phone.drag(R.id.month, -160);
		phone.drag(R.id.day, -520);
		Bundle day = confirmed(date, 7, "date_select");
		assertEquals("6", day.getString("month"));
		assertEquals("15", day.getString("day"));

		new ProvinceDao(phone.app).insertProvinceData(1, "北京");
		new ProvinceDao(phone.app).insertProvinceData(2, "广东");
		new ProvinceDao(phone.app).insertProvinceData(3, "浙江");
		new CityDao(phone.app).insertCityData(10, 1, "北京");
		new CityDao(phone.app).insertCityData(20, 2, "广州");
		new CityDao(phone.app).insertCityData(30, 3, "杭州");
		// from 广东 (the second) one row up to the first
		Activity city = phone.start(CityPickerDialog.class);
		// The city wheel follows the province, so confirm returns province 1 together with its
		// only city, id 10.
		phone.drag(R.id.province, 40);
		Bundle area = confirmed(city, 5, "city_select");
		assertEquals("北京", area.getString("province_name"));
		assertEquals("1", area.getString("province_id"));
		assertEquals("北京", area.getString("city_name"));
		assertEquals("10", area.getString("city_id"));
	}

	@Test
	public void cityPickerWithOneProvince() {
		new ProvinceDao(phone.app).insertProvinceData(1, "北京");
		new CityDao(phone.app).insertCityData(101, 1, "东城");
		new CityDao(phone.app).insertCityData(102, 1, "朝阳");
		Activity city = phone.start(CityPickerDialog.class);
		Bundle area = confirmed(city, 5, "city_select");
		assertEquals("北京", area.getString("province_name"));
		assertEquals("朝阳", area.getString("city_name"));
	}
}
