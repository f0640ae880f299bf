package com.evriza.www.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.evriza.www.entity.GiftTask;

/**
 * Holds the panic-buying item whose time is counted down; CountDownTask reads it.
 */
public class CountDownService extends Service {

	GiftTask giftTask;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
