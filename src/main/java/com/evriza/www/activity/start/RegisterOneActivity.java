/*
 * First registration step: checks the phone number and the agreement box, then shows a "sending"
 * dialog and runs sendTask on a new thread, whose outcome reaches the UI through handler. If the
 * entered number equals one reported back as already sent, it skips the request and opens
 * RegisterTwoActivity directly.
 */
package com.evriza.www.activity.start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.evriza.www.util.ActivityStack;
import com.evriza.www.util.LoadingDialogUtil;
import com.evriza.www.util.NavigationUtil;
import com.evriza.www.util.ToastUtil;
import com.evriza.yy.R;

public class RegisterOneActivity extends Activity implements OnClickListener {

	private Button nextButton, backButton;
	private TextView actionText;
	private CheckBox agreeCheckBox;
	private TextView userGuideView;
	EditText phoneEdit;
	String phoneNumber;
	Dialog loadingDialog;
	String attach;
	Context context;
	/**
	 * Starts as "" rather than null, so the equals check in onClick cannot throw before any result
	 * arrives. An empty number is rejected earlier, so the first Next always sends a request.
	 */
	private String sentPhone = "";
	private final String tag = "RegisterActivity";
	private boolean codeSent = false;

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result code 2 is what RegisterTwoActivity sets when the user leaves by the back button
		// or back key, with isSend true and the number it showed.
		if (requestCode == 6 && resultCode == 2) {
			codeSent = data.getBooleanExtra("isSend", false);
			sentPhone = data.getStringExtra("phoneNum");
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.registerBack:
			if (loadingDialog != null)
				loadingDialog.dismiss();
			finish();
			break;

		case R.id.registerNext1:
			String phone = phoneEdit.getText().toString();

			if (TextUtils.isEmpty(phone)) {
				showToast("请填写手机号码！");
				return;
			}

			if (!ToastUtil.isPhoneNumberValid(phone)) {
				showToast("请输入正确的手机号码！");
				return;
			}

			if (!agreeCheckBox.isChecked()) {
				showToast("您必须同意接受 《示例网使用协议》！");
				return;
			}
			// Example: the user reaches step two, goes back and presses Next with the number
			// unchanged; sentPhone matches, so no second code is requested.
			if (sentPhone.equals(phoneEdit.getText().toString())) {
				Intent i = new Intent(context, RegisterTwoActivity.class);
				i.putExtra("phone", phoneNumber);
				i.putExtra("attch", attach);
				startActivity(i);
				return;
			}
			// 校验手机号码和协议是否选中
			String phoneNum = phoneEdit.getText().toString();
			if (TextUtils.isEmpty(phoneNum)) {
				showToast("请填写手机号码！");
				return;
			}

			if (!ToastUtil.isPhoneNumberValid(phoneNum)) {
				showToast("请输入正确的手机号码！");
				return;
			}

			if (!agreeCheckBox.isChecked()) {
				showToast("您必须同意接受 《示例网使用协议》！");
				return;
			}
			loadingDialog = LoadingDialogUtil.createDialog(context);
			LayoutInflater factory = LayoutInflater.from(context);
			//得到创建的进度对话框视图
			View view = factory.inflate(R.layout.page_loading_layout, null);
			loadingDialog.setContentView(view);
			actionText = (TextView) view.findViewById(R.id.current_action);
			actionText.setText("发送中");
			loadingDialog.show();
			// Each click that passes the checks starts its own thread for sendTask, keeping the
			// network work off the main thread.
			new Thread(sendTask).start();
			break;
		case R.id.registerUserGuide:
			NavigationUtil.jumpToWebUrlViewActivity(context,"示例网使用协议","http://m.appsite.example/xieyi.aspx");
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register_step_one);
		ActivityStack.add(tag, this);
		context = this;
		userGuideView = (TextView) findViewById(R.id.registerUserGuide);
		nextButton = (Button) findViewById(R.id.registerNext1);
		backButton = (Button) findViewById(R.id.registerBack);
		phoneEdit = (EditText) findViewById(R.id.regphoneET);
		agreeCheckBox = (CheckBox) findViewById(R.id.Cb1);

		backButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		userGuideView.setOnClickListener(this);
		// The box starts checked, so the agreement check fails only if the user unticks it.
		agreeCheckBox.setChecked(true);
	}

	public void showToast(String message) {
		Toast toast = Toast.makeText(this, message, Toast.LENGTH_LONG);
		// Centres the long toast instead of the default bottom position.
		toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0,
				0);
		toast.show();
	}

	/**
	 * Created during construction with this, so the task and the handler exist before onCreate and
	 * before any click can start the thread.
	 */
	Runnable sendTask = new RegisterOneTask(this);

	Handler handler = new RegisterOneHandler(this);
}
