/*
 * Screen for editing the user's nickname. The current nickname and a role come from the Intent,
 * and the nickname pre-fills the edit box. Pressing send trims the input and rejects more than 10
 * characters or an empty value with a toast. It starts UpdateNicknameTask only when the text
 * differs from the stored nickname.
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

import com.evriza.www.util.ToastUtil;
import com.evriza.yy.R;
import com.umeng.analytics.MobclickAgent;

public class PersonAlterInfoActivity extends Activity implements View.OnClickListener {
	private Button sendButton;
	String nickname;
	EditText nicknameEdit;
	Dialog progressDialog;
	private int role;
	Context context;
	private String pageName = "PersonAlterInfoActivity";
	protected Handler messageHandler = new NicknameHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.person_alter_info);

		nickname = getIntent().getStringExtra("key_nickname");
		// key_role defaults to 1 when the caller omits it.
		role = getIntent().getIntExtra("key_role", 1);
		Button returnButton = (Button) this.findViewById(R.id.btn_return);
		returnButton.setBackgroundResource(R.drawable.start_back_bg);
		TextView title = (TextView) this.findViewById(R.id.title_tx);
		title.setText("修改昵称");
		sendButton = (Button) findViewById(R.id.btnSend);
		nicknameEdit = (EditText) findViewById(R.id.edit_nickname);
		nicknameEdit.setText(nickname);
		returnButton.setOnClickListener(this);
		sendButton.setOnClickListener(this);

	}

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

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_return:
			PersonAlterInfoActivity.this.finish();
			break;
		case R.id.btnSend:
			String input = nicknameEdit.getText().toString().trim();
			// The length limit is checked on the trimmed text before the empty check, so "  abc  "
			// counts as 3 characters.
			if (input.length() > 10) {
				ToastUtil.showToast(PersonAlterInfoActivity.this, "昵称不能大于10个字数");
				break;
			}
			if (input != null && !"".equals(input)) {
				// The field is set before the task starts, so the activity holds the new value
				// while the task runs. An unchanged name sends nothing and shows no message.
				if (!input.equals(nickname)) {
					nickname = input;
					new UpdateNicknameTask(this).execute();
				}
			} else
				ToastUtil.showToast(context, "昵称不能为空!");
			break;
		}
	}

}
