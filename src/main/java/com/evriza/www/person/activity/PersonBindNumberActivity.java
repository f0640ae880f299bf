/*
 * Collects a phone number to bind to the account. onCreate reads the flags and the current number
 * from the intent and shows that number in the editor unless it is empty or "0". Tapping confirm
 * trims the input and checks that it is not empty and that ToastUtil.isPhoneNumberValid accepts
 * it. It then shows a loading dialog and starts PersonVerificationCodeRunnable on a new thread
 * with this activity and the number. onResume and onPause report page start and end to
 * MobclickAgent.
 */
package com.evriza.www.person.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.evriza.www.util.LoadingDialogUtil;
import com.evriza.www.util.ActivityStack;
import com.evriza.www.util.ToastUtil;
import com.evriza.yy.R;
import com.umeng.analytics.MobclickAgent;

/**
 * 设置/修改手机号码
 */
public class PersonBindNumberActivity extends Activity implements
		View.OnClickListener {

	private Button returnButton;
	private TextView bindNumberView;
	private String tel;
	Context context;
	boolean isPhone, isImg, isChatTopics;
	private String pageName = "PersonBindNumberActivity";

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_return:
			finish();
			break;
		case R.id.personSetNumberSure:
			// The number goes into the package-visible field rather than a local. Trimming makes
			// an all-space entry such as "   " become "", so it takes the empty branch.
			inputNumber = editPhone.getText().toString().trim();
			if (inputNumber == null || "".equals(inputNumber)) {
				ToastUtil.showToast(context, "请输入需要绑定的手机号码！");
			} else {
				if (ToastUtil.isPhoneNumberValid(inputNumber)) {
					// The dialog is kept in a field. Nothing in this class dismisses it.
					dialog = LoadingDialogUtil.createDialog(context);
					dialog.show();
					new Thread(new PersonVerificationCodeRunnable(this, inputNumber)).start();
				}else {
					ToastUtil.showToast(context, "请输入正确的手机号码！");
				}

			}
			break;

		}

	}

	// 电话号码
	private EditText editPhone;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.person_set_number);
		context = this;
		ActivityStack.add("PersonBindNumberActivity", this);
		// Each flag defaults to true when its extra is absent. is_phone set to false means no
		// number is bound yet, which triggers the toast below.
		isPhone = getIntent().getBooleanExtra("is_phone", true);
		isImg = getIntent().getBooleanExtra("is_img", true);
		isChatTopics = getIntent().getBooleanExtra("is_chattopics", true);
		returnButton = (Button) findViewById(R.id.btn_return);
		returnButton.setBackgroundResource(R.drawable.start_back_bg);
		TextView title = (TextView) findViewById(R.id.title_tx);
		title.setText("绑定电话");
		if (!isPhone) ToastUtil.showToast(context, "请先绑定电话号码");
		tel = getIntent().getStringExtra("key_tel");
		bindNumberView = (TextView) findViewById(R.id.tv_bindNumber);
		bindNumberView.setText(tel);
		Button set = (Button) findViewById(R.id.personSetNumberSure);
		editPhone = (EditText) findViewById(R.id.edit_phone_number);
		// A stored number of "0" counts as no number, just like an empty one, so the editor starts
		// blank in both cases.
		if (!TextUtils.isEmpty(tel) && !tel.equals("0")) {
			editPhone.setText(tel);
		}
		set.setOnClickListener(this);
		returnButton.setOnClickListener(this);
		
	}

	Dialog dialog = null;

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(pageName);
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(pageName);
		MobclickAgent.onResume(this);
	}

	/**
	 * The handler is built during instance initialization, before onCreate runs, and receives this
	 * activity.
	 */
	Handler handler = new PersonBindNumberHandler(this);
	String inputNumber;
}
