/*
 * First step of password recovery: the user enters a phone or account number and taps next. That
 * either starts a background request behind a loading dialog or, when a code was already sent to
 * that same number, jumps straight to FindPwdTwoActivity. The request runs as FindPwdRequestTask
 * on a new thread and reports through FindPwdOneHandler; both are created as fields before
 * onCreate runs. codeSent and sentPhone are filled from step two's result.
 */
package com.evriza.www.activity.start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.evriza.www.util.ActivityStack;
import com.evriza.www.util.LoadingDialogUtil;
import com.evriza.yy.R;

public class FindPwdOneActivity extends Activity implements
		View.OnClickListener {
	Dialog loadingDialog;
	private TextView titleText;
	private Button nextButton;
	EditText phoneEdit;
	private Button backButton;
	Context context;
	private TextView actionText;

	String phone;
	String attch;

	private final String tag = "FindPwdOneActivity";

	private boolean codeSent = false;
	private String sentPhone = "";

	private Runnable sendTask = new FindPwdRequestTask(this);

	Handler handler = new FindPwdOneHandler(this);

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 6 with result code 2 is taken; FindPwdTwoActivity's back button sets
		// result 2 together with isSend and phoneNum.
		if (requestCode == 6 && resultCode == 2) {
			codeSent = data.getBooleanExtra("isSend", false);
			sentPhone = data.getStringExtra("phoneNum");
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		int id = v.getId();
		switch (id) {
		case R.id.findpassNext:
			if (phoneEdit.getText().toString().equals("")) {
				this.showToast("请输入正确的手机或考米号");
			} else if (sentPhone.equals(phoneEdit.getText().toString())) {
				intent = new Intent(context, FindPwdTwoActivity.class);
				intent.putExtra("act", phone);
				intent.putExtra("attch", attch);
				this.startActivity(intent);
			} else {
				if (phoneEdit.getText().toString().equals("")) {
					this.showToast("请输入正确的手机或考米号");
				} else {
					loadingDialog = LoadingDialogUtil.createDialog(context);
					View loadingView = LayoutInflater.from(context).inflate(
							R.layout.page_loading_layout, null);
					loadingDialog.setContentView(loadingView);
					actionText = (TextView) loadingView
							.findViewById(R.id.current_action);
					actionText.setText("发送中");
					// Nothing in this method dismisses the dialog once the request thread starts.
					loadingDialog.show();
					// 请求服务器
					new Thread(sendTask).start();
				}
			}
			break;
		case R.id.registerBack:
			this.finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.find_pwd_one);
		ActivityStack.add("FindPwdOneActivity", this);
		context = this;
		backButton = (Button) findViewById(R.id.registerBack);
		nextButton = (Button) findViewById(R.id.findpassNext);
		phoneEdit = (EditText) findViewById(R.id.findpasseT);
		titleText = (TextView) findViewById(R.id.titleTxt);
		titleText.setText("找回密码");

		backButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
	}

	public void showToast(String text) {
		Toast t = Toast.makeText(this, text, Toast.LENGTH_LONG);
		t.setGravity(Gravity.CENTER, 0, 0);
		t.show();
	}
}
