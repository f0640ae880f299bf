/*
 * Second registration step: shows the phone number from the first step and takes the SMS code. On
 * Next it shows a "sending" dialog while verifyTask runs on a new thread that reports to handler.
 * The resend button starts disabled with no listener; ResendCountdownTimer counts 100 seconds and
 * then enables it with clickListener. Leaving by the back button or back key returns result code 2
 * with the sent flag and the number.
 */
package com.evriza.www.activity.start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.evriza.www.util.ActivityStack;
import com.evriza.www.util.LoadingDialogUtil;
import com.evriza.www.util.ToastUtil;
import com.evriza.yy.R;
import com.umeng.analytics.MobclickAgent;

public class RegisterTwoActivity extends Activity implements OnClickListener {
	Button resendButton;
	Context context;
	private Button nextButton, backButton;
	Dialog loadingDialog;
	private TextView actionText;
	/**
	 * attach is read from the extra key "attch", the spelling the earlier screens use when they
	 * put it.
	 */
	String phone, attach;
	EditText codeEdit;
	private boolean isSend;
	private TextView mobileText;
	String validateAttach, resendAttach;
	private final String tag = "RegisterTwoActivity";

	/**
	 * 重新获取验证码
	 */
	OnClickListener clickListener = new RegisterTwoResendClickListener(this); 
	/**
	 * Each call starts a new thread, so repeated calls run the send task more than once.
	 */
	protected final void startSendCode() {
		new Thread(sendCodeTask).start();
	}

	private Runnable sendCodeTask = new RegisterTwoSendTask(this);

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.registerBack:
			Intent i = new Intent(context, RegisterOneActivity.class);
			// isSend is set to true on both exit paths whatever happened here. RegisterOneActivity
			// compares phoneNum with the entered number to skip another request.
			isSend = true;
			i.putExtra("isSend", isSend);
			i.putExtra("phoneNum", phone);
			// The Intent's target class plays no part in a result; only its extras are read back.
			setResult(2, i);
			// Dismissed before finish, so the dialog does not outlive the window while a verify is
			// still running.
			if (loadingDialog != null)
				loadingDialog.dismiss();

			finish();
			break;
		case R.id.registerNext2:
			String vcode = codeEdit.getText().toString();
			if (TextUtils.isEmpty(vcode)) {
				ToastUtil.showToast(context,"请输入您的验证码");
			} else {
				loadingDialog = LoadingDialogUtil.createDialog(context);
				LayoutInflater factory = LayoutInflater.from(context);
				// 得到创建的进度对话框视图
				View view = factory.inflate(R.layout.page_loading_layout, null);
				loadingDialog.setContentView(view);
				actionText = (TextView) view.findViewById(R.id.current_action);
				actionText.setText("发送中");
				loadingDialog.show();
				new Thread(verifyTask).start();
			}
			// The loading dialog stays until the handler has the answer.
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register_step_two);
		context = this;
		ActivityStack.add(tag, this);
		Intent intent = getIntent();
		phone = intent.getStringExtra("phone");
		attach = intent.getStringExtra("attch");
		backButton = (Button) findViewById(R.id.registerBack);
		nextButton = (Button) findViewById(R.id.registerNext2);
		resendButton = (Button) findViewById(R.id.btn_resend_code);
		codeEdit = (EditText) findViewById(R.id.vcodeEdt);
		mobileText = (TextView) findViewById(R.id.tvmobile);

		mobileText.setText(phone);

		backButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		
		// Disabled with no listener until the countdown's onFinish attaches clickListener, so the
		// code cannot be requested again within the first 100 seconds.
		resendButton.setOnClickListener(null);
		resendButton.setEnabled(false);
		new ResendCountdownTimer(this).start();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent();
			// Like the back button, the back key reports the sent flag and the number.
			isSend = true;
			intent.putExtra("isSend", isSend);
			intent.putExtra("phoneNum", phone);
			setResult(2, intent);
			if (loadingDialog != null)
				loadingDialog.dismiss();
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	private Runnable verifyTask = new RegisterTwoValidateTask(this);

	Handler handler = new RegisterTwoHandler(this);
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("RegisterTwoActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("RegisterTwoActivity");
		MobclickAgent.onResume(this);
	}

}
