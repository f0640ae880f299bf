/*
 * Checks the birth picker's year wheel, and that a day past the month's end is cut back when the
 * month changes.
 */
package com.evriza.www.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BirthPickerTest {

	@Test
	public void the31stBecomesThe28thInFebruaryOfACommonYear() {
		BirthPicker picker = new BirthPicker(RuntimeEnvironment.getApplication());
		picker.onFinishInflate();
		assertEquals("2", picker.getdayPicker());
		// Years start at 1900.
		picker.yearPicker.setDefault(101);
		assertEquals("2001", picker.getYearPicker());

		picker.monthPicker.setDefault(0);
		picker.dayPicker.setDefault(30);
		new DaySelectListener(picker).endSelect(30, "31");
		// With 2001 and day 31 chosen, switching to month index 1, February of a common year, must
		// clamp the day to 28 in both the getter and the wheel.
		picker.monthPicker.setDefault(1);
		new MonthSelectListener(picker).endSelect(1, "2");
		ShadowLooper.idleMainLooper();
		assertEquals("28", picker.getdayPicker());
		assertEquals("28", picker.dayPicker.getSelectedText());
	}
}
