/*
 * Broadcasts "android.intent.action.discharge" about every 800 ms, with a counter in extra "i"
 * that counts 0, 1, 2 and so on. It keeps going until the service's stopped flag is true.
 */
package com.evriza.www.service;

import android.content.Intent;

final class DischargeThread extends Thread {

	final TextColorService service;

	DischargeThread(TextColorService service) {
		super();
		this.service = service;
	}

	public final void run() {
		int count = 0;

		while(!this.service.stopped) {
			Intent intent = new Intent();
			intent.putExtra("i", count++);
			intent.setAction("android.intent.action.discharge");
			this.service.sendBroadcast(intent);

			try {
				sleep(800);
			} catch (InterruptedException e) {
				// An interrupt is only logged. The loop then checks stopped again.
				e.printStackTrace();
			}
		}

	}
}
