/*
 * On what 1, replaces activity.userInfo with activity.centerUserInfo and redraws the sliding menu;
 * any other code does nothing.
 */
package com.evriza.www.activity.hall;

import android.os.Handler;
import android.os.Message;

final class UserInfoHandler extends Handler {
	final MainActivity activity;
	UserInfoHandler(MainActivity activity){
		this.activity = activity;
	}
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.userInfo = activity.centerUserInfo;
			activity.refreshSlidingMenu();
			
			break;

		default:
			break;
		}
	}
}
