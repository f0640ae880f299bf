/*
 * Shows a UserTypePicker in a dialog layout. A UserTypeConfirmListener handles the confirm row; it
 * is given this activity, so it can reach the package-visible picker field.
 */
package com.evriza.www.activity.callmefriend;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.evriza.www.util.UserTypePicker;
import com.evriza.yy.R;

public class UserTypeDialog extends Activity{
	
	UserTypePicker picker;
	private LinearLayout sureLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.usertype_dialog);
		picker = (UserTypePicker)this.findViewById(R.id.userTypepicker);
		sureLayout = (LinearLayout) this.findViewById(R.id.linear_sure);
		sureLayout.setOnClickListener(new UserTypeConfirmListener(this));
	}

}
