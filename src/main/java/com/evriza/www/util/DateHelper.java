package com.evriza.www.util;

import java.util.Calendar;

/**
 * Today's date, read once when the helper is made; the month runs 1 to 12.
 */
public class DateHelper {

	/**
	 * Read once: a helper kept past midnight still gives the old day.
	 */
	private final Calendar calendar = Calendar.getInstance();

	public Calendar getCalendar() {
		return calendar;
	}

	public int getYear() {
		return calendar.get(Calendar.YEAR);
	}

	public int getMonth() {
		// Calendar.MONTH counts from 0, so January 0 gives 1.
		return calendar.get(Calendar.MONTH) + 1;
	}

	public int getDay() {
		return calendar.get(Calendar.DAY_OF_MONTH);
	}
}
