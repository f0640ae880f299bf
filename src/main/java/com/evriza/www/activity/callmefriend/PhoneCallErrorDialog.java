/*
 * Shows the error text passed in the "errorMessage" extra and closes itself when its single cancel
 * row is tapped.
 */
package com.evriza.www.activity.callmefriend;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evriza.yy.R;

public class PhoneCallErrorDialog extends Activity implements View.OnClickListener{
	/**
	 * 确认
	 */
	private LinearLayout cancelLayout;
	
	private TextView messageView;
	
	private Context context;

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.linear_cancel:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context=this;
		this.setContentView(R.layout.phone_call_error_dialog);
		messageView=(TextView) this.findViewById(R.id.tv_phoneCall_error);
		cancelLayout=(LinearLayout) this.findViewById(R.id.linear_cancel);
		cancelLayout.setOnClickListener(this);
		// No default text is supplied, so if the extra is absent, setText receives null.
		String errorMessage=this.getIntent().getStringExtra("errorMessage");
		messageView.setText(errorMessage);
	}

}
