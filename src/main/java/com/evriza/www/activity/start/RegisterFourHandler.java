/*
 * Handles RegisterFourUploadTask's result, and isRegister decides between avatar re-upload and
 * full registration. On what 1, a re-upload stores the Constants values through CustomerDao and
 * opens MainActivity. A registration instead starts loginTask on a new thread. Other values toast
 * the event text or a failure message worded for the mode.
 */
package com.evriza.www.activity.start;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.evriza.www.activity.hall.MainActivity;
import com.evriza.www.dao.CustomerDao;
import com.evriza.www.entity.Constants;
import com.evriza.www.util.DialogUtil;
import com.evriza.www.util.ToastUtil;

/**
 * handler处理
 * 
 * @ClassName: RegisterFourHandler
 */
final class RegisterFourHandler extends Handler {
	final RegisterFourActivity activity;

	RegisterFourHandler(RegisterFourActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		// The dialog and loading layout are hidden before the switch, so they go away on every
		// result.
		DialogUtil.cancelDialog(activity.uploadDialog);
		activity.loadingLayout.setVisibility(View.GONE);

		switch (msg.what) {
		case 1:
			if (!activity.isRegister) {// 重新上传
				ToastUtil.showToast(activity.context, "上传成功！头像请等待管理员审核");
			} else {
				ToastUtil.showToast(activity.context, "注册成功！头像请等待管理员审核");
			}
			// Re-upload path: the current Constants values are saved, then MainActivity opens and
			// this screen finishes.
			if (!activity.isRegister) {
				// 保存信息到本地
				CustomerDao customerDao = new CustomerDao(activity.context);
				customerDao.deleteAllCustomerData();
				customerDao.insertCustomerData(Constants.account,
						Constants.password, Constants.token, Constants.avatar,
						Constants.nickName, System.currentTimeMillis(),
						Constants.sex);
				// 跳转大厅首页
				Intent intent = new Intent();
				intent.setClass(activity.context, MainActivity.class);
				activity.startActivity(intent);
				activity.finish();
			} else {
				// After registration, activity.loginTask runs on its own thread, and this screen
				// stays open.
				new Thread(activity.loginTask).start();
			}
			break;

		default:
			String event = (String) msg.obj;
			if (!TextUtils.isEmpty(event)) {
				ToastUtil.showToast(activity.context, event);
			} else {
				// The avatar branch of the upload task never sets obj, so its failures always land
				// here.
				if (!activity.isRegister) {
					ToastUtil.showToast(activity.context, "上传失败！");
				} else {
					ToastUtil.showToast(activity.context, "注册失败！");
				}
			}
			break;
		}
	}
}
