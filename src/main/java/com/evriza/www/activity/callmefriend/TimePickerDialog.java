/*
 * Shows a TimePicker in a dialog layout. A TimePickerConfirmListener handles the confirm row; it
 * is given this activity, so it can reach the package-visible picker field.
 */
package com.evriza.www.activity.callmefriend;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.evriza.www.util.TimePicker;
import com.evriza.yy.R;

public class TimePickerDialog extends Activity{
	
	TimePicker picker;
	private LinearLayout sureLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.time_dialog);
		picker = (TimePicker)this.findViewById(R.id.Timepicker);
		sureLayout = (LinearLayout) this.findViewById(R.id.linear_sure);
		sureLayout.setOnClickListener(new TimePickerConfirmListener(this));
	}
	


}
