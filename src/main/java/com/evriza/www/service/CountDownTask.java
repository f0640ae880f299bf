/*
 * Bound to a CountDownService, this task's background step just returns the service's giftTask.
 * onPostExecute does nothing beyond the superclass.
 */
package com.evriza.www.service;

import android.os.AsyncTask;

import com.evriza.www.entity.GiftTask;

public final class CountDownTask extends AsyncTask {

	final CountDownService service;

	public CountDownTask(CountDownService service) {
		super();
		this.service = service;
	}

	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
	}

	/**
	 * Returns the service's giftTask unchanged.
	 */
	protected GiftTask doInBackground(Object... params) {
		return this.service.giftTask;
	}
}
