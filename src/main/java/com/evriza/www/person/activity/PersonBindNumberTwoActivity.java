/*
 * Second step of binding a phone number: the user enters a verification code that is submitted
 * with the number taken from the intent. When confirm is tapped with a non-empty code, a loading
 * dialog is shown and PersonBindPhoneRunnable runs on a new thread with this activity, tel and the
 * code. The dialog and handler are package-visible fields, so other classes that hold this
 * activity can reach them.
 */
package com.evriza.www.person.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.evriza.www.util.LoadingDialogUtil;
import com.evriza.www.util.ActivityStack;
import com.evriza.www.util.ToastUtil;
import com.evriza.yy.R;

public class PersonBindNumberTwoActivity extends Activity implements
		View.OnClickListener {

	private EditText editCode;
	private Button returnButton;
	String tel;
	Context context = null;
	Dialog dialog = null;
	boolean isImg,isChatTopics;
	private String pageName = "PersonSetNumber2Activity";
	boolean isPhone;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_return:
			finish();
			break;
		case R.id.personSetNumberSure:
			// The code is not trimmed, unlike the number on the first screen. A code made only of
			// spaces therefore passes the empty check.
			String code = editCode.getText().toString();
			if (code == null || "".equals(code)) {
				ToastUtil.showToast(context, "请输入验证码!");
			} else {
				dialog = LoadingDialogUtil.createDialog(context);
				dialog.show();
				new Thread(new  PersonBindPhoneRunnable(this,tel, code)).start();

			}
			break;

		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.person_set_number_two);
		context = this;
		// The activity is registered in ActivityStack under pageName, which is
		// "PersonSetNumber2Activity" and not the class name.
		ActivityStack.add(pageName, this);
		isPhone = getIntent().getBooleanExtra("is_phone", true);
		isImg = getIntent().getBooleanExtra("is_img", true);
		isChatTopics= getIntent().getBooleanExtra("is_chattopics", true);
		returnButton = (Button) findViewById(R.id.btn_return);
		returnButton.setBackgroundResource(R.drawable.start_back_bg);
		TextView title = (TextView) findViewById(R.id.title_tx);
		title.setText("绑定电话");
		// tel comes only from the key_tel extra. It is null when that extra is absent and is
		// passed to the runnable unchanged.
		tel = getIntent().getStringExtra("key_tel");
		returnButton.setOnClickListener(this);
		Button set = (Button) findViewById(R.id.personSetNumberSure);
		set.setOnClickListener(this);
		editCode = (EditText) findViewById(R.id.edit_code);
	}

	Handler handler = new PersonBindNumberTwoHandler(this);
	

}
