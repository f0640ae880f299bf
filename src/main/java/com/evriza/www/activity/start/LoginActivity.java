/*
 * Login screen: it checks that account and password are non-empty, shows a progress dialog, and
 * runs LoginTask on a new thread, with LoginHandler receiving the outcome. The isPhone,
 * isChatTopics and isImg flags feed setNextActivity, which picks the profile-completion screen
 * that comes next. The back key cancels the progress dialog before finishing. The find-password
 * link opens FindPwdOneActivity.
 */
package com.evriza.www.activity.start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.evriza.www.entity.UserInfo;
import com.evriza.www.person.activity.PersonBindNumberActivity;
import com.evriza.www.person.activity.PersonInfoTopicActivity;
import com.evriza.www.util.ActivityStack;
import com.evriza.www.util.DialogUtil;
import com.evriza.www.util.ToastUtil;
import com.evriza.yy.R;
import com.umeng.analytics.MobclickAgent;

public class LoginActivity extends Activity implements View.OnClickListener {
	private TextView findPwdText;
	private Button loginButton;
	private Button registerBackButton;
	private TextView titleText;
	EditText accountEdit;
	EditText passwordEdit;
	String account;
	String imei;
	Dialog progressDialog;
	UserInfo user;
	Context context;
	/**
	 * With all three flags true, setNextActivity leaves the intent's class unchanged.
	 */
	boolean isImg = true;
	boolean isChatTopics = true;
	boolean isPhone = true;
	private final String tag = "LoginActivity";

	private Runnable loginTask = new LoginTask(this);

	Handler handler = new LoginHandler(this);

	// Passes the profile flags on and targets the first incomplete profile step
	static void setNextActivity(LoginActivity activity, Intent intent) {
		intent.putExtra("is_phone", activity.isPhone);
		intent.putExtra("is_img", activity.isImg);
		intent.putExtra("is_chattopics", activity.isChatTopics);
		// The flags are checked in a fixed priority: phone binding, then chat topics, then avatar.
		// With isPhone false and isImg false, only the phone screen is chosen. All three flags are
		// copied as extras either way, and RegisterFourActivity reads is_img to switch into its
		// avatar-binding mode.
		if (!activity.isPhone) {
			intent.setClass(activity.context, PersonBindNumberActivity.class);
		} else if (!activity.isChatTopics) {
			intent.setClass(activity.context, PersonInfoTopicActivity.class);
		} else if (!activity.isImg) {
			intent.setClass(activity.context, RegisterFourActivity.class);
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		int id = v.getId();
		switch (id) {
		case R.id.loginFindPwd:
			intent = new Intent();
			intent.setClass(this, FindPwdOneActivity.class);
			startActivity(intent);
			break;
		case R.id.registerBack:
			finish();
			break;
		case R.id.login:
			String name = accountEdit.getText().toString();
			// Only exactly empty fields are rejected; whitespace-only input passes on to the login
			// task.
			if ("".equals(name)) {
				ToastUtil.showToast(context, "请输入您的帐号");
			} else if ("".equals(passwordEdit.getText().toString())) {
				ToastUtil.showToast(context, "请输入您的密码");
			} else {
				progressDialog = DialogUtil.ProgressDialog(context,
						"正在登录，请稍后...");
				new Thread(loginTask).start();
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.login);
		context = this;
		ActivityStack.add("LoginActivity", this);
		findPwdText = (TextView) this.findViewById(R.id.loginFindPwd);
		accountEdit = (EditText) this.findViewById(R.id.edtAcc);
		passwordEdit = (EditText) this.findViewById(R.id.edtPwd);
		titleText = (TextView) findViewById(R.id.titleTxt);
		titleText.setText("登录");
		loginButton = (Button) this.findViewById(R.id.login);
		registerBackButton = (Button) this.findViewById(R.id.registerBack);

		loginButton.setOnClickListener(this);
		registerBackButton.setOnClickListener(this);
		findPwdText.setOnClickListener(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			DialogUtil.cancelDialog(progressDialog);
			finish();
			// Returning false after finish skips the default back handling; the dialog is
			// cancelled first so it does not outlive the screen.
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("LoginActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("LoginActivity");
		MobclickAgent.onResume(this);
	}
}
