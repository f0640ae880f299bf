/*
 * Shows the city_dialog layout with a city picker, wires the confirm row to a listener given this
 * activity, and makes the window visible on each resume.
 */
package com.evriza.www.activity.callmefriend;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.evriza.www.util.CityPicker;
import com.evriza.yy.R;

public class CityPickerDialog extends Activity {
	CityPicker cityPicker;
	private LinearLayout sureLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.city_dialog);
		cityPicker = (CityPicker)findViewById(R.id.citypicker);
		sureLayout = (LinearLayout)findViewById(R.id.linear_sure);
		sureLayout.setOnClickListener(new CityPickerConfirmListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, including the first one after onCreate.
		setVisible(true);
	}

	
}
