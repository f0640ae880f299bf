/*
 * Shows the date_dialog layout with a birth-date picker, which stays package-visible, and passes
 * this activity to the confirm row's click listener.
 */
package com.evriza.www.activity.callmefriend;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.evriza.www.util.BirthPicker;
import com.evriza.yy.R;

public class DatePickerDialog extends Activity {
	BirthPicker birthPicker;
	private LinearLayout sureLayout;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.date_dialog);
		birthPicker = (BirthPicker)findViewById(R.id.birthpicker);
		sureLayout = (LinearLayout)findViewById(R.id.linear_sure);
		sureLayout.setOnClickListener(new DatePickerConfirmListener(this));
	}

}
