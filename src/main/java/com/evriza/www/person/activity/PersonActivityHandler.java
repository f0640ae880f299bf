/*
 * Each message posted to the activity's handler first hides the loading layout, so the spinner
 * goes away for every code; only what 1 goes on to bind the person data into the screen.
 */
package com.evriza.www.person.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * 个人界面
 * 
 */
final class PersonActivityHandler extends Handler {

	final PersonActivity activity;

	PersonActivityHandler(PersonActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message message) {
		activity.loadingLayout.setVisibility(View.GONE);
		switch (message.what) {
		case 1: {
			activity.bindPersonData();
			break;
		}
		default:
			break;
		}
	}

}
