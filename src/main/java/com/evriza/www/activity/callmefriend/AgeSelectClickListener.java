/*
 * Handles the confirm tap of an age picker dialog. It puts the picker's lower and upper ages in a
 * bundle under "age_select", returns that bundle with result code 4 and closes the dialog.
 */
package com.evriza.www.activity.callmefriend;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

final class AgeSelectClickListener  implements View.OnClickListener{
	final AgePickerDialog picker;
	
	AgeSelectClickListener(AgePickerDialog picker) {
		this.picker = picker;
	}
	
	@Override
    public final void onClick(View v) {
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putString("ageDown",picker.agePicker.getAgeDown() );
			bundle.putString("ageUp",picker.agePicker.getAgeUp());
			intent.putExtra("age_select", bundle);

			picker.setResult(4, intent);
			picker.finish();
    }
}
