/*
 * Password-change screen. onCreate inflates the layout, sets the title, and looks up the return
 * and confirm buttons, the phone-number label and the two password fields. It registers this
 * activity as the click listener for both buttons.
 */
package com.evriza.www.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.evriza.yy.R;

/**
 * 
 * 描述:微信 设置密码
 */
public class WeixinSetPwdActivity extends Activity implements View.OnClickListener {

	private Context context;
	private Button returnButton;
	private TextView titleView;
	private Button sureButton;//确定
	private TextView phoneView;//显示手机号码
	private EditText newPwdEdit;//新密码
	private EditText rePwdEdit;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weixin_modify_pwd);
		context = this;
		
		titleView = (TextView)findViewById(R.id.title_tx);
		titleView.setText("修改密码");
		returnButton = (Button)findViewById(R.id.btn_return);
		returnButton.setBackgroundResource(R.drawable.start_back_bg);
		sureButton = (Button) findViewById(R.id.btn_sure);
		
		phoneView = (TextView)findViewById(R.id.phoneNum);
		newPwdEdit = (EditText)findViewById(R.id.edit_fillIn_newPwd);
		rePwdEdit = (EditText)findViewById(R.id.edit_fillIn_reNewPwd);
		
		returnButton.setOnClickListener(this);
		sureButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
	}	
	
}
