package com.evriza.www.activity.hall;

import android.os.Handler;
import android.os.Message;

final class ModeSwitchHandler extends Handler {
	final MainActivity activity;
	ModeSwitchHandler(MainActivity activity){
		this.activity = activity;
	}
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.userInfo = activity.otherUserInfo;
			activity.refreshSlidingMenu();
			
			break;

		default:
			break;
		}
	}
}
