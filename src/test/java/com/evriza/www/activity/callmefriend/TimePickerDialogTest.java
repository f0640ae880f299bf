package com.evriza.www.activity.callmefriend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;

import com.evriza.www.view.ScrollerNumberPicker;
import com.evriza.yy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * The chat hours screen (PersonAddChatTimeActivity) adds the range that this picker returns: result
 * code 10, "timeStart" and "timeEnd" as "HH:mm" in the "time_select" bundle.
 */
@RunWith(RobolectricTestRunner.class)
public class TimePickerDialogTest {

	@Test
	public void confirmReturnsThePickedHoursAsResult10() {
		// Started on its own, without the Phone rule, because the picker needs no account.
		TimePickerDialog dialog = Robolectric.buildActivity(TimePickerDialog.class).setup().get();
		ScrollerNumberPicker start = (ScrollerNumberPicker) dialog.findViewById(R.id.timeStart);
		ScrollerNumberPicker end = (ScrollerNumberPicker) dialog.findViewById(R.id.timeEnd);
		// the first hour is shown until the user turns the wheels
		assertEquals("00:00", start.getSelectedText());
		assertEquals("01:00", end.getSelectedText());

		// Row 9 of the start wheel reads "09:00".
		start.setDefault(9);
		// the last end is the end of the day
		end.setDefault(23);
		dialog.findViewById(R.id.linear_sure).performClick();

		assertTrue(dialog.isFinishing());
		ShadowActivity shadow = shadowOf(dialog);
		assertEquals(10, shadow.getResultCode());
		Bundle range = shadow.getResultIntent().getBundleExtra("time_select");
		assertEquals("09:00", range.getString("timeStart"));
		// The end of the day is returned as "24:00", not "00:00".
		assertEquals("24:00", range.getString("timeEnd"));
	}
}
