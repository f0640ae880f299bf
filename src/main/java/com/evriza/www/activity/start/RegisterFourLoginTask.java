/*
 * Logs in with the mobile number and password entered during registration and posts the outcome to
 * activity.resultHandler rather than handler. On success 1 it copies the response into the static
 * Constants fields and saves them through CustomerDao before sending, so the stored data is ready
 * before the UI reacts. A null response posts 0.
 */
package com.evriza.www.activity.start;

import android.os.Message;

import com.evriza.www.dao.CustomerDao;
import com.evriza.www.entity.Constants;
import com.evriza.www.entity.UserInfo;
import com.evriza.www.net.AccountService;

/**
 * 初次注册成功后自动登陆
 * 
 * @ClassName: RegisterFourLoginTask
 */
final class RegisterFourLoginTask implements Runnable {
	final RegisterFourActivity activity;

	RegisterFourLoginTask(RegisterFourActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// 发送login networkConnection
		UserInfo user = AccountService.login(activity.mobile, activity.password);

		Message msg = activity.resultHandler.obtainMessage();
		if (user != null) {
			if (user.getSuccess() == 1) {// 登录成功
				Constants.account = user.getAccount();
				Constants.password = activity.password;
				// token is assigned twice from the same getter.
				Constants.token = user.getIdent();
				Constants.nickName = user.getNick();
				Constants.avatar = user.getImg();
				Constants.token = user.getIdent();
				Constants.sex = user.getSex();

				// 保存登录信息到本地
				CustomerDao customerDao = new CustomerDao(activity.context);
				// Existing stored rows are deleted first, then the new login is inserted.
				customerDao.deleteAllCustomerData();
				customerDao.insertCustomerData(Constants.account,
						Constants.password, Constants.token, Constants.avatar,
						Constants.nickName, System.currentTimeMillis(),
						Constants.sex);
			}
			// The raw success value is sent, so 1 means success and any other value takes the
			// receiver's default branch.
			msg.what = user.getSuccess();
			msg.obj = user.getEvent();
		} else {
			msg.what = 0;
		}

		msg.sendToTarget();
	}
}
