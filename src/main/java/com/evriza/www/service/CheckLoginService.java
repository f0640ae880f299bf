/*
 * On each start, the service registers its stop receiver for checkLoginAction, opens the customer
 * store and starts a NetworkWaiter thread. That thread polls for connectivity and then runs
 * LoginTask, whose result code goes to CheckLoginHandler. The handler broadcasts stopService=1, so
 * LoginStopReceiver calls stopSelf and onDestroy unregisters the receiver.
 */
package com.evriza.www.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.IBinder;

import com.evriza.www.dao.CustomerDao;

/**
 * Waits for a network, logs in with the stored account and password, and stops itself when a stop
 * broadcast arrives.
 */
public class CheckLoginService extends Service {

	/**
	 * The handler is created along with the service on the main thread, so LoginTask's background
	 * messages are handled there.
	 */
	Handler handler = new CheckLoginHandler(this);
	public static String checkLoginAction = "com.checklogin.service";
	public static String checkUserAction = "com.checkUser.service";
	CustomerDao customerDb;
	Context context;
	private LoginStopReceiver stopReceiver;

	public CheckLoginService( Context context ) {
		this.context = context;
	}

	public CheckLoginService() {
	}

	/**
	 * Returns true as soon as any network reports CONNECTED. It returns false when there is no
	 * connectivity service or no network info.
	 */
	public boolean isNetworkAvailable (Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm == null) {
			return false;
		}
		NetworkInfo[] netInfos = cm.getAllNetworkInfo();
		if (netInfos != null) {
			for (int i = 0; i < netInfos.length; i++) {
				if (netInfos[i].getState() == NetworkInfo.State.CONNECTED) {
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public IBinder onBind( Intent intent ) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// The system builds the service through the no-argument constructor, so the context is set
		// here so that the DAO and the toasts have one.
		this.context = this;
		stopReceiver = new LoginStopReceiver(this);
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
		unregisterReceiver(stopReceiver);

	}

	@Override
	public int onStartCommand( Intent intent , int flags , int startId ) {
		IntentFilter filter = new IntentFilter();
		filter.addAction(checkLoginAction);
		registerReceiver(stopReceiver, filter);
		// The store is opened before the waiter thread starts, so it exists by the time the
		// handler's code 0 clears it.
		customerDb = new CustomerDao(context);
		new Thread(new NetworkWaiter(this)).start();
		return super.onStartCommand(intent , flags , startId);
	}
}
