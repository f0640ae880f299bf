/*
 * Shows the age_dialog layout with an age picker and passes this activity to the confirm row's
 * click listener.
 */
package com.evriza.www.activity.callmefriend;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.evriza.www.util.AgePicker;
import com.evriza.yy.R;

public class AgePickerDialog extends Activity {
	
	/**
	 * Package-visible, unlike sureLayout, so code in this package holding the activity can read
	 * the picker.
	 */
	AgePicker agePicker;
	private LinearLayout sureLayout;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.age_dialog);
		agePicker = (AgePicker)findViewById(R.id.agepicker);
		sureLayout = (LinearLayout)findViewById(R.id.linear_sure);
		sureLayout.setOnClickListener(new AgeSelectClickListener(this));
	}

}
