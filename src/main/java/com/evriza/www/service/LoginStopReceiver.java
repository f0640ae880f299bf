/*
 * Stops its CheckLoginService when a broadcast carries stopService equal to 1. A missing extra
 * reads as 0 and is ignored.
 */
package com.evriza.www.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class LoginStopReceiver extends BroadcastReceiver {

	final CheckLoginService service;

	LoginStopReceiver(CheckLoginService service) {
		super();
		this.service = service;
	}

	public final void onReceive(Context context, Intent intent) {
		int stop = intent.getIntExtra("stopService", 0);
		if(stop == 1) {
			this.service.stopSelf();
		}

	}
}
