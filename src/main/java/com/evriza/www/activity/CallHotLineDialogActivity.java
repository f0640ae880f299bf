/*
 * Shows a two-choice dialog screen. Cancel just closes it, while confirm starts a phone call to a
 * fixed hotline number and then closes. The tag string doubles as the analytics page name in
 * onPause and onResume.
 */
package com.evriza.www.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.evriza.yy.R;
import com.umeng.analytics.MobclickAgent;

public class CallHotLineDialogActivity extends Activity implements
		View.OnClickListener {

	private final String tag = "CallHotLineDialogActivity";

	private LinearLayout cancelLayout;
	private LinearLayout sureLayout;

	private Context context;


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.linear_cancel:
			finish();
			break;
		case R.id.linear_sure:
			// ACTION_CALL dials at once instead of opening the dialer, and it needs the CALL_PHONE
			// permission.
			Intent intent=new Intent(Intent.ACTION_CALL,Uri.parse("tel:4000000000"));
			startActivity(intent);
			// Finishing right after starting the call keeps the dialog off the back stack.
			finish(); 
			break;
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.call_hotline_dialog);
		context = this;

		cancelLayout = (LinearLayout) findViewById(R.id.linear_cancel);
		sureLayout = (LinearLayout) findViewById(R.id.linear_sure);

		cancelLayout.setOnClickListener(this);
		sureLayout.setOnClickListener(this);

	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(this.tag);
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(this.tag);
		MobclickAgent.onResume(this);
	}
}
