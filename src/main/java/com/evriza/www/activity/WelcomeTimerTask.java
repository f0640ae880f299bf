/*
 * When the timer fires, checks the customer database for a stored account. If one is found it
 * posts message 1 to the welcome handler; otherwise it opens the initial screen and closes the
 * welcome screen.
 */
package com.evriza.www.activity;

import android.content.Intent;

import com.evriza.www.dao.CustomerDao;

import java.util.TimerTask;

final class WelcomeTimerTask extends TimerTask {

	final WelcomeActivity activity;

	WelcomeTimerTask(WelcomeActivity welcomeActivity) {
		this.activity = welcomeActivity;
	}

	@Override
	public final void run() {
		activity.dbHelper = new CustomerDao(activity.context);
		boolean hasAccount = activity.dbHelper.getCustomerData(activity.context);
		if (hasAccount) {
			// 存在的话根据该key登录账户
			activity.handler.sendEmptyMessage(1);
		} else {
			// 从首页进入，账户未存储
			Intent intent = new Intent();
			intent.setClass(activity, InitialActivity.class);
			activity.startActivity(intent);
			activity.finish();
		}
	}
}
