/*
 * Second step of password recovery: it shows the number passed from step one, lets the user submit
 * the received code, and offers a resend button that starts disabled. Submitting runs
 * FindPwdTwoTask on a new thread behind a loading dialog, and FindPwdTwoHandler receives the
 * outcome. Resend runs FindPwdResendTask through startResendCode. The back button returns the
 * number to step one as a result, so step one can skip a second request.
 */
package com.evriza.www.activity.start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.evriza.www.util.ActivityStack;
import com.evriza.www.util.LoadingDialogUtil;
import com.evriza.www.util.ToastUtil;
import com.evriza.yy.R;
import com.umeng.analytics.MobclickAgent;

public class FindPwdTwoActivity extends Activity implements View.OnClickListener {
	private Button backButton;
	private Button completeButton;
	Button resendButton;
	EditText codeEdit;
	private TextView mobileText;
	private TextView titleText;

	String phone;
	String code;
	String attach;
	private final String tag = "FindPwdTwoActivity";
	Context context;
	private boolean isSend;
	Dialog loadingDialog;
	private TextView actionText;

	@Override
	public void onClick(View v) {
		Intent intent;
		int id = v.getId();
		switch (id) {
		case R.id.registerBack:
			intent = new Intent(context, FindPwdOneActivity.class);
			// Back always reports isSend true with the current phone; FindPwdOneActivity stores
			// that number as sentPhone, so next can reopen this screen without a new request.
			isSend = true;
			intent.putExtra("isSend", isSend);
			intent.putExtra("phoneNum", phone);
			this.setResult(2, intent);
			this.finish();
			break;
		case R.id.findPwdComplete:
			// attach held the attch extra from onCreate; from here on the field holds the typed
			// code instead.
			attach = codeEdit.getText().toString();
			if (!TextUtils.isEmpty(attach)) {
				loadingDialog = LoadingDialogUtil.createDialog(context);
				View loadingView = LayoutInflater.from(context).inflate(
						R.layout.page_loading_layout, null);
				loadingDialog.setContentView(loadingView);
				actionText = (TextView) loadingView
						.findViewById(R.id.current_action);
				loadingDialog.show();
				new Thread(submitTask).start();
			} else {
				ToastUtil.showToast(context, "请输入您的验证码");
			}
			break;
		}
	}

	protected final void startResendCode() {
		new Thread(resendTask).start();
	}

	/**
	 * These field initializers run during construction, before onCreate, so the handler, listener
	 * and tasks all exist before any click can use them.
	 */
	Handler handler = new FindPwdTwoHandler(this);

	View.OnClickListener clickListener = new FindPwdResendClickListener(this);
	private Runnable resendTask = new FindPwdResendTask(this);

	private Runnable submitTask = new FindPwdTwoTask(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.find_pwd_two);
		context = this;
		ActivityStack.add("FindPwdTwoActivity", this);
		Intent intent = this.getIntent();
		phone = intent.getStringExtra("act");
		attach = intent.getStringExtra("attch");

		backButton = (Button) this.findViewById(R.id.registerBack);
		resendButton = (Button) this.findViewById(R.id.btn_resend_code);
		completeButton = (Button) this.findViewById(R.id.findPwdComplete);
		codeEdit = (EditText) this.findViewById(R.id.codeEdt);
		mobileText = (TextView) this.findViewById(R.id.tvmobile);
		titleText = (TextView) findViewById(R.id.titleTxt);
		titleText.setText("找回密码");

		mobileText.setText(phone);

		backButton.setOnClickListener(this);
		completeButton.setOnClickListener(this);

		// The resend button starts disabled and with no listener; the countdown timer is started
		// right after.
		resendButton.setOnClickListener(null);
		resendButton.setEnabled(false);

		new FindPwdCodeTimer(this).start();
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("FindPwdTwoActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("FindPwdTwoActivity");
		MobclickAgent.onResume(this);
	}
}
