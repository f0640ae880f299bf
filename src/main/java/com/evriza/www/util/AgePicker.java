/*
 * Compound view with two scrolling pickers for a lower and an upper age bound. The constructors
 * build both age lists. onFinishInflate inflates the layout, hands the lists to the pickers,
 * selects position 0 and attaches select listeners that receive this picker. The getters read
 * picker text, so they work only after inflation.
 */
package com.evriza.www.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.evriza.www.view.ScrollerNumberPicker;
import com.evriza.yy.R;

import java.util.ArrayList;

public class AgePicker extends LinearLayout {

	
	

	private Context context;

	/**
	 * 年龄差控件
	 */
	ScrollerNumberPicker ageDownPicker;
	ScrollerNumberPicker ageUpPicker;

	/**
	 * Selected positions; -1 stands for no selection yet.
	 */
	int downIndex = -1, upIndex = -1;

	/**
	 * 上面的年龄
	 */
	private ArrayList<String> upAges = new ArrayList<String>();
	/**
	 * 下面的年龄
	 */
	ArrayList<String> downAges = new ArrayList<String>();

	AgePickerListener selectingListener;
  
	@SuppressLint("HandlerLeak")
	Handler handler = new AgePickerHandler(this);

	public AgePicker(Context context, AttributeSet attrs) {
		super(context, attrs);

		this.context = context;
		

		initAges();
		
	}

	public AgePicker(Context context) {
		super(context);

		initAges();
	}

	private void initAges() {
		// The down list holds 19 to 98 and the up list 20 to 99, 80 entries each. The same index
		// therefore gives an upper age one above the lower, e.g. index 0 pairs 19 with 20.
		for (int i = 19; i <=98; i++) {
			downAges.add(String.valueOf(i));
			upAges.add(String.valueOf(i+1));
		}
				
	}
	
	
	public String getAgeDown(){
		return ageDownPicker.getSelectedText();
	}
	
	public String getAgeUp(){
		return ageUpPicker.getSelectedText();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		LayoutInflater.from(getContext()).inflate(R.layout.age_picker, this);

		ageDownPicker = (ScrollerNumberPicker) findViewById(R.id.ageDown);
		ageUpPicker = (ScrollerNumberPicker) findViewById(R.id.ageUp);

		ageDownPicker.setData(downAges);
		ageDownPicker.setDefault(0);

		ageUpPicker.setData(upAges);
		ageUpPicker.setDefault(0);

		


		ageDownPicker.setOnSelectListener(new AgeDownSelectListener(this));

		ageUpPicker.setOnSelectListener(new AgeUpSelectListener(this));
	}

	public void setOnSelectingListener(AgePickerListener selectingListener) {
		this.selectingListener = selectingListener;
	}

}
