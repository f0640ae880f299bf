package com.evriza.www.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.evriza.www.view.ScrollerNumberPicker;
import com.evriza.yy.R;

import java.util.ArrayList;

/**
 * Picks a range of chat hours in whole hours: a start from "00:00" to "23:00" and an end from
 * "01:00" to "24:00", where "24:00" is the end of the day.
 */
public class TimePicker extends LinearLayout {

	ScrollerNumberPicker startPicker;
	ScrollerNumberPicker endPicker;

	private ArrayList<String> startTimes = new ArrayList<String>();
	private ArrayList<String> endTimes = new ArrayList<String>();

	public TimePicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Index i of the end list is one hour after index i of the start list: 23 gives "23:00"
		// and "24:00".
		for (int i = 0; i < 24; i++) {
			startTimes.add(hour(i));
			endTimes.add(hour(i + 1));
		}
	}

	/**
	 * 9 gives "09:00".
	 */
	private static String hour(int h) {
		// 24 gives "24:00".
		return (h < 10 ? "0" + h : "" + h) + ":00";
	}

	public String getTimeStart() {
		// Only after onFinishInflate; before it, startPicker is null.
		return startPicker.getSelectedText();
	}

	public String getTimeEnd() {
		return endPicker.getSelectedText();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		// As in AgePicker, the pickers are inflated once the hour lists are filled.
		LayoutInflater.from(getContext()).inflate(R.layout.time_picker, this);

		startPicker = (ScrollerNumberPicker) findViewById(R.id.timeStart);
		endPicker = (ScrollerNumberPicker) findViewById(R.id.timeEnd);

		// The data is set before the default; the first range shown is "00:00" to "01:00".
		startPicker.setData(startTimes);
		startPicker.setDefault(0);

		endPicker.setData(endTimes);
		endPicker.setDefault(0);
	}
}
