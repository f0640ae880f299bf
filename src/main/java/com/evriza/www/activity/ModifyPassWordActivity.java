/*
 * Password change form: it shows the bound mobile number from Constants and validates the old, new
 * and repeated password fields before starting a ModifyPasswordTask. A centered custom dialog is
 * built once in onCreate; tapping its confirm area clears all three fields and dismisses it.
 * Clicks from the back button, the submit button and that dialog area all go through onClick.
 */
package com.evriza.www.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evriza.www.dao.CustomerDao;
import com.evriza.www.entity.Constants;
import com.evriza.www.util.ToastUtil;
import com.evriza.yy.R;

/**
 * 修改密码
 */
public class ModifyPassWordActivity extends Activity implements
		View.OnClickListener {

	Context context;
	private Button backButton, sureButton;
	private TextView phoneText, titleText, oldPwdLabel;
	/**
	 * Created once in onCreate and reused; onClick only dismisses it.
	 */
	Dialog confirmDialog;

	private LinearLayout sureLayout;
	EditText oldPwdEdit, newPwdEdit, reNewPwdEdit;
	CustomerDao customerDao;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.modify_pwd);
		context = this;
		// 得到TITLE标题
		titleText = (TextView) findViewById(R.id.title_tx);
		titleText.setText("修改密码");
		// 退出按钮
		backButton = (Button) findViewById(R.id.btn_return);
		backButton.setBackgroundResource(R.drawable.start_back_bg);
		// 提交按钮
		sureButton = (Button) findViewById(R.id.btn_sure);
		// 登录提交的电话手机
		phoneText = (TextView) findViewById(R.id.phoneNum);
		phoneText.setText("绑定手机号码：" + Constants.mobile);
		// 旧密码
		oldPwdLabel = (TextView) findViewById(R.id.tv_fillIn_oldPwd);
		oldPwdEdit = (EditText) findViewById(R.id.edit_fillIn_oldPwd);
		// 新密码
		newPwdEdit = (EditText) findViewById(R.id.edit_fillIn_newPwd);
		// 再次输入密码
		reNewPwdEdit = (EditText) findViewById(R.id.edit_fillIn_reNewPwd);

		backButton.setOnClickListener(this);
		sureButton.setOnClickListener(this);

		// 自定义对话框布局
		View contentView = LayoutInflater.from(context).inflate(
				R.layout.modify_pwd_dialog, null);
		confirmDialog = new Dialog(context, R.style.DialogStyle);
		confirmDialog.setContentView(contentView);

		sureLayout = (LinearLayout) contentView.findViewById(R.id.linear_sure);
		// The dialog's confirm area shares the activity's onClick, which handles it under
		// linear_sure.
		sureLayout.setOnClickListener(ModifyPassWordActivity.this);
		// 自定义对话框样式
		Window dialogWindow = confirmDialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		dialogWindow.setGravity(Gravity.CENTER);
		lp.width = (int) getResources().getDimension(R.dimen.photo_dialog_width); // 宽度
		lp.height = (int) getResources()
				.getDimension(R.dimen.modify_pwd_dialog_height); // 高度
		dialogWindow.setAttributes(lp);
	}

	/**
	 * （点击提交修改密码前判断）
	 * 
	 * @param view
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_return:
			finish();
			break;

		case R.id.linear_sure:
			// Clearing before dismissing leaves the form empty for the next attempt.
			oldPwdEdit.setText("");
			newPwdEdit.setText("");
			reNewPwdEdit.setText("");
			confirmDialog.dismiss();
			break;

		case R.id.btn_sure:
			// Checks run in order and only the first failure is shown; the old password is only
			// checked for being non-empty. Example: new "abc12" (5 characters) with repeat "abc13"
			// shows the length message, not the mismatch one; lengths 6 and 20 are both accepted.
			if (TextUtils.isEmpty(oldPwdEdit.getText())) {
				ToastUtil.showToast(context, "请输入旧密码");
			} else if (TextUtils.isEmpty(newPwdEdit.getText())) {
				ToastUtil.showToast(context, "新密码不可为空");
			} else if (TextUtils.isEmpty(reNewPwdEdit.getText())) {
				ToastUtil.showToast(context, "重复密码不可为空");
			} else if (newPwdEdit.getText().length() < 6
					|| newPwdEdit.getText().length() > 20) {
				ToastUtil.showToast(context, "密码位数为6-20位");
			} else if (!newPwdEdit.getText().toString()
					.equals(reNewPwdEdit.getText().toString())) {
				ToastUtil.showToast(context, "新密码不一致，请重新输入");
			} else {
				// Reached only after every check passes; a new task instance is created for each
				// submit.
				new ModifyPasswordTask(ModifyPassWordActivity.this).execute();
			}
			break;
		}
	}

}
