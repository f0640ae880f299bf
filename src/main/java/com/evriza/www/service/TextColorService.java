package com.evriza.www.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Runs while the user is discharging: DischargeThread broadcasts a counter that makes the hub's
 * state text blink, until the service is stopped.
 */
public class TextColorService extends Service {

	/**
	 * Set when the service is destroyed; the thread ends at its next pass.
	 */
	volatile boolean stopped = false;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		new DischargeThread(this).start();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		stopped = true;
	}
}
