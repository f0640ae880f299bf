/*
 * Compound view with year, month and day scrolling pickers for a birth date. The constructors open
 * the "MY_PRE" preferences and build the year, month and day lists. onFinishInflate then inflates
 * the layout, hands the lists to the pickers, sets their default positions and attaches select
 * listeners that receive this picker. getDay refills the day list for a given year and month.
 */
package com.evriza.www.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.evriza.www.view.ScrollerNumberPicker;
import com.evriza.yy.R;

import java.util.ArrayList;
import java.util.Calendar;

public class BirthPicker extends LinearLayout {

	private SharedPreferences prefs;
	private SharedPreferences.Editor prefsEditor;
	
	
	private String yearKey;
	private String monthKey;
	private String dayKey;
	
	private Context context;

	/**
	 * 日期选择控件
	 */
	ScrollerNumberPicker yearPicker;
	ScrollerNumberPicker monthPicker;
	ScrollerNumberPicker dayPicker;

	int yearSelected = -1, monthSelected = -1, daySelected = -1;

	private int defaultYearIndex = 0;

	/**
	 * 年份集合
	 */
	private ArrayList<String> years = new ArrayList<String>();
	/**
	 * 月份集合
	 */
	private ArrayList<String> months = new ArrayList<String>();
	/**
	 * 天数集合
	 */
	ArrayList<String> days = new ArrayList<String>();

	BirthPickerListener selectingListener;

	@SuppressLint("HandlerLeak")
	Handler handler = new BirthPickerHandler(this);

	
	
	private int currentYear;
	private int currentMonth;
	private int currentDay;
	private int yearCount;
	
	
	public BirthPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		this.context = context;
		
		prefs = context.getSharedPreferences("MY_PRE", Context.MODE_PRIVATE);
		prefsEditor = prefs.edit();
		
		initData();

	}

	public BirthPicker(Context context) {
		super(context);
		
		prefs = context.getSharedPreferences("MY_PRE", Context.MODE_PRIVATE);
		prefsEditor = prefs.edit();
		
		initData();
	}

	private void initData(){
		
		Calendar calendar = Calendar.getInstance();
		currentYear = calendar.get(Calendar.YEAR);//获取当前年份
		// Calendar.MONTH is zero-based, so January gives 0 here.
		currentMonth = calendar.get(Calendar.MONTH);
		currentDay = calendar.get(Calendar.DAY_OF_MONTH);
		// Years run from 1900 to currentYear - 19. yearCount is incremented before the check, so
		// defaultYearIndex ends one past the position of currentYear - 25. For example, in 2024
		// the year 1999 sits at index 99 and defaultYearIndex becomes 100.
		for (int i = 1900; i < (currentYear-18); i++) {
			yearCount=(yearCount+1);
			if(i==(currentYear-25)){
				defaultYearIndex=yearCount;
			}
			years.add(String.valueOf(i));
			
		}
		for (int i = 1; i <= 12; i++) {
			months.add(String.valueOf(i));
		}
		// Starts with 31 days so the day picker has a full month before any getDay call.
		for(int i=1; i<=31;i++){
			this.days.add(String.valueOf(i));
		}
		
		
	
		
	}
	
	
	
	/**
	 * 按年月更新天数集合
	 */
	public void getDay(int year, int month) {


		// The list is cleared and refilled in place because it is the same list handed to
		// dayPicker in onFinishInflate. Months are counted 1 to 12 here.
		days.clear();
		if (month == 2) {
			// Gregorian leap rule: 2000 gives 29 days, 1900 gives 28.
			if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) {
				for (int i = 1; i <= 29; i++) {
					days.add(String.valueOf(i));
				}
			}else {
				for (int i = 1; i <= 28; i++) {
					days.add(String.valueOf(i));
				}
			}
		} else if (month == 1 || month == 3 || month == 5 || month == 7
				|| month == 8 || month == 10 || month == 12) {
			for (int i = 1; i <= 31; i++) {
				days.add(String.valueOf(i));
			}
		} else {
			for (int i = 1; i <= 30; i++) {
				days.add(String.valueOf(i));
			}
		}


		
		
	}
	
	
	
	public String getMonthPicker(){
		return monthPicker.getSelectedText();
	}
	
	public String getYearPicker(){
		return yearPicker.getSelectedText();
	}
	
	public String getdayPicker(){
		// daySelected holds a zero-based index, so index 14 yields "15". With -1 the text "2"
		// matches the day picker's default position 1.
		if(daySelected == -1){
			return "2";
		}
		else{
			return String.valueOf(daySelected+1);
		}
		
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		LayoutInflater.from(getContext()).inflate(R.layout.date_picker, this);

		yearPicker = (ScrollerNumberPicker) findViewById(R.id.year);
		monthPicker = (ScrollerNumberPicker) findViewById(R.id.month);
		dayPicker = (ScrollerNumberPicker) findViewById(R.id.day);
		String year = prefs.getString("year", yearKey);
		String month = prefs.getString("month", monthKey);
		String day = prefs.getString("day", dayKey);
	

		yearPicker.setData(years);
		yearPicker.setDefault(defaultYearIndex);

		

		monthPicker.setData(months);
		monthPicker.setDefault(1);

	

		dayPicker.setData(days);
		dayPicker.setDefault(1);

		yearPicker.setOnSelectListener(new YearSelectListener(this));

		monthPicker.setOnSelectListener(new MonthSelectListener(this));

		dayPicker.setOnSelectListener(new DaySelectListener(this));

	}

	public void setOnSelectingListener(
			BirthPickerListener selectingListener) {
		this.selectingListener = selectingListener;
	}

}
