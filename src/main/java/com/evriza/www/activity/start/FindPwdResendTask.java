package com.evriza.www.activity.start;

import android.os.Message;

import com.evriza.www.entity.AttachedItem;
import com.evriza.www.net.AccountService;

/**
 * 找回密码开始发送短信到当前手机
 * 
 * @ClassName: FindPwdResendTask
 */
final class FindPwdResendTask implements Runnable {
	/**
	 * Set once by the constructor; run() reads phone, handler and attach from it.
	 */
	final FindPwdTwoActivity activity;

	FindPwdResendTask(FindPwdTwoActivity activity) {
		this.activity = activity;
	}

	@Override
    public final void run() {
		AttachedItem aItem = AccountService.findpwdOne(activity.phone);
		Message msg = activity.handler.obtainMessage();
		if (aItem != null) {
			// attach is updated only on a non-null reply, so a failed resend keeps the earlier
			// value.
			activity.attach = aItem.getAttach();
			// Adds 2 so a success of 1 arrives as 3, which FindPwdTwoHandler treats as "code sent";
			// any other result falls to its default branch.
			msg.what = aItem.getSuccess()+2;
			msg.obj = aItem.getEvent();
		} else {
			// A null reply becomes 0, which the handler shows as a generic failure.
			msg.what = 0;
		}
		msg.sendToTarget();
	}
}
