/*
 * Acts on the login result codes that LoginTask posts for CheckLoginService. Code 0 wipes the
 * account and sends the user back to login. Code 1 sends a downUser value of 2 on checkUserAction.
 * Both then broadcast stopService=1 on checkLoginAction, so LoginStopReceiver stops the service.
 * Any other code, including the 2 that LoginTask sends when there is no response, only reaches
 * super.handleMessage.
 */
package com.evriza.www.service;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.evriza.www.activity.start.LoginActivity;
import com.evriza.www.entity.Constants;
import com.evriza.www.util.ToastUtil;

final class CheckLoginHandler extends Handler {

	final CheckLoginService service;

	CheckLoginHandler(CheckLoginService service) {
		super();
		this.service = service;
	}

	public final void handleMessage(Message msg) {
		Intent intent = new Intent();
		switch(msg.what) {
		case 0:
			// login rejected: clear the stored account and go back to the login screen
			this.service.customerDb.deleteAllCustomerData();
			// The account and token are reset as well as the stored customers.
			Constants.account = "0";
			Constants.token = "";
			ToastUtil.showToast(this.service.context, "账户异常");
			intent.setAction(CheckLoginService.checkLoginAction);
			intent.putExtra("stopService", 1);
			this.service.sendBroadcast(intent);
			Intent loginIntent = new Intent(this.service.getApplicationContext(),
					LoginActivity.class);
			// A Service has no activity task of its own, so starting an activity from it needs
			// FLAG_ACTIVITY_NEW_TASK.
			loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			this.service.startActivity(loginIntent);
			break;
		case 1:
			Intent userIntent = new Intent(CheckLoginService.checkUserAction);
			userIntent.putExtra("downUser", 2);
			this.service.sendBroadcast(userIntent);
			Log.i("zzj", "------------");
			intent.setAction(CheckLoginService.checkLoginAction);
			intent.putExtra("stopService", 1);
			this.service.sendBroadcast(intent);
		}

		super.handleMessage(msg);
	}
}
