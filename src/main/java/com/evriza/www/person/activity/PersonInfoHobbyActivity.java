/*
 * Edits the user's hobby text. onCreate fills the editor from key_hobby and reads role, which
 * defaults to 1. Saving empty text shows a toast. Saving unchanged text returns RESULT_OK with
 * key_hobby and finishes. Changed text of at most 11 characters is trimmed into the hobby field,
 * and HobbyUpdateTask is started with this activity.
 */
package com.evriza.www.person.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.evriza.www.util.ToastUtil;
import com.evriza.yy.R;
import com.umeng.analytics.MobclickAgent;

public class PersonInfoHobbyActivity extends Activity implements
		View.OnClickListener {

	private Button returnButton;
	private Button sendButton;
	private EditText editHobby;
	Context context;
	Dialog dialog;
	String hobby;
	private int role;
	private String pageName = "PersonInfoHobbyActivity";

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_return:
			finish();
			break;
		case R.id.btnSend:
			// This local hides the field of the same name. The field still holds the last accepted
			// value and is what the check below compares against.
			String hobby = editHobby.getText().toString();
			if (hobby == null || "".equals(hobby)) {
				ToastUtil.showToast(context, "兴趣爱好不能为空!");
			}else{
				// The comparison uses the untrimmed text. An entry of "abc " against a stored
				// "abc" therefore counts as changed and starts an update that saves "abc".
				if(!hobby.equals(this.hobby)){
					// The length check uses the untrimmed text, so spaces count toward the
					// 11-character limit. Only text that passes it replaces this.hobby, so a
					// rejected text still counts as changed on the next tap.
					if (hobby.length() > 11) {
						
						ToastUtil.showToast(context, "长度最多为11个字");
					} else {
						this.hobby = hobby.trim();
						new HobbyUpdateTask(this).execute();
					}
				}else{
					// When nothing changed, no update task runs and the stored value is returned
					// to the caller as it is.
					setResult(RESULT_OK, new Intent().putExtra("key_hobby", this.hobby));
					this.finish();
				}
			}
			
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.person_hobby_info);
		// If key_hobby is absent, hobby is null, so any non-empty entry counts as changed.
		hobby = getIntent().getStringExtra("key_hobby");
		role 		= getIntent().getIntExtra("key_role", 1);
		returnButton = (Button) findViewById(R.id.btn_return);
		returnButton.setBackgroundResource(R.drawable.start_back_bg);
		TextView title = (TextView) findViewById(R.id.title_tx);
		title.setText("修改兴趣爱好");
		sendButton = (Button) findViewById(R.id.btnSend);
		sendButton.setOnClickListener(this);
		returnButton.setOnClickListener(this);
		editHobby = (EditText) findViewById(R.id.edit_hobby);
		editHobby.setText(hobby);
	}

	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(pageName);
		MobclickAgent.onPause(this);
	}

	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(pageName);
		MobclickAgent.onResume(this);
	}

	protected Handler handler = new PersonInfoHobbyHandler(this);
}
