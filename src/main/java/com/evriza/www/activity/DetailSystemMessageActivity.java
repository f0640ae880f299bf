/*
 * Shows one system message and reports back whether it was marked successful. success starts at 0
 * and markSuccess sets it to 1. The return button puts that value in a Bundle under key_success
 * and wraps it in the result intent under key_bundle. It then finishes with result code 12.
 * onResume starts SystemMessageDetailLoadTask with this activity, so each return to the screen
 * begins a new load.
 */
package com.evriza.www.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.evriza.www.entity.SystemMessage;
import com.evriza.yy.R;

public class DetailSystemMessageActivity extends Activity implements
		View.OnClickListener {

	private Button returnButton;

	TextView typeText, dateText, contentText;

	SystemMessage message;

	private TextView titleText;
	int success=0;

	private Context context;

	void markSuccess() {
		success = 1;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_return:
			Bundle bundle=new Bundle();
			bundle.putInt("key_success", success);
			Intent it=new Intent();
			it.putExtra("key_bundle", bundle);
			// Only this path sets a result, and finishing any other way keeps the activity's
			// default result.
			DetailSystemMessageActivity.this.setResult(12,it);
			finish();
			break;
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detail_system_msg);
		context = this;
		titleText = (TextView) findViewById(R.id.title_tx);
		titleText.setText("详细系统消息");
		returnButton = (Button) findViewById(R.id.btn_return);
		returnButton.setBackgroundResource(R.drawable.start_back_bg);
		returnButton.setOnClickListener(this);
		typeText = (TextView) findViewById(R.id.tx_system_type);
		dateText = (TextView) findViewById(R.id.tx_system_date);
		contentText = (TextView) findViewById(R.id.tx_system_content);

	}

	@Override
	protected void onResume() {
		super.onResume();
		new SystemMessageDetailLoadTask(this).execute();

	}

}
