/*
 * Checks the age picker's range and how each of its two wheels pushes the other so the upper age
 * stays above the lower.
 */
package com.evriza.www.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AgePickerTest {

	@Test
	public void lowerAgesRunFrom19To98AndTheUpperStaysAboveTheLower() {
		AgePicker picker = new AgePicker(RuntimeEnvironment.getApplication());
		picker.onFinishInflate();
		assertEquals("19", picker.getAgeDown());
		assertEquals("20", picker.getAgeUp());
		// Lower wheel index 79 gives 19 + 79 = 98.
		picker.ageDownPicker.setDefault(79);
		assertEquals("98", picker.getAgeDown());

		picker.ageDownPicker.setDefault(30);
		new AgeDownSelectListener(picker).endSelect(30, "49");
		ShadowLooper.idleMainLooper();
		// The lower age 49 pushes the upper to 50; the change comes through the main looper, so
		// the looper is idled before reading.
		assertEquals("50", picker.getAgeUp());

		picker.ageUpPicker.setDefault(10);
		new AgeUpSelectListener(picker).endSelect(10, "30");
		ShadowLooper.idleMainLooper();
		// Upper wheel index 10 is 30 (20 + 10), so the lower drops to 29.
		assertEquals("29", picker.getAgeDown());
	}
}
