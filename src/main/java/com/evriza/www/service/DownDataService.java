/*
 * Downloads province, city and topic lists and saves them to local tables. Each start registers
 * DownDataStopReceiver for downDataAction and runs LoadCityTopicTask, which fills the DAO and list
 * fields below. When the task succeeds it sends 2 to the handler, the handler's broadcast makes
 * the receiver call stopSelf, and onDestroy unregisters the receiver.
 */
package com.evriza.www.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;

import com.evriza.www.dao.CityDao;
import com.evriza.www.dao.ProvinceDao;
import com.evriza.www.dao.TopicDao;
import com.evriza.www.entity.CityInfo;
import com.evriza.www.entity.ContentItem;

import java.util.List;

public class DownDataService extends Service {
	/**
	 * The handler is built with the service on the main thread, so the background task's message
	 * is handled there.
	 */
	Handler handler = new DownDataHandler(this);
	public static String downDataAction = "com.downdata.service";
	Context context;
	public DownDataStopReceiver stopReceiver;
	ProvinceDao provinceDao;
	CityDao cityDao;
	TopicDao topicDao;
	List<CityInfo> provinces;
	/**
	 * Cities use the same CityInfo type as provinces. Each city's parentId gives the id of its
	 * province.
	 */
	List<CityInfo> cities;
	List<ContentItem> topics;

	public DownDataService( Context context ) {
		this.context = context;
	}

	public DownDataService() {
	}

	@Override
	public IBinder onBind( Intent intent ) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// The system uses the no-argument constructor, so the service makes itself the context
		// that the task's DAOs and the handler's toast use.
		this.context = this;
		stopReceiver = new DownDataStopReceiver(this);

	}

	@Override
	public int onStartCommand( Intent intent , int flags , int startId ) {

		IntentFilter filter = new IntentFilter();
		filter.addAction(downDataAction);
		registerReceiver(stopReceiver, filter);
		new LoadCityTopicTask(this).execute();
		return super.onStartCommand(intent , flags , startId);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		unregisterReceiver(stopReceiver);

	}

}
