/*
 * Runs the background step of city loading: it creates the province and city DAOs on the activity,
 * fetches both lists from AccountService, then posts message 2 so CityDataHandler stores them.
 */
package com.evriza.www.activity.callmefriend;

import android.os.AsyncTask;

import com.evriza.www.dao.CityDao;
import com.evriza.www.dao.ProvinceDao;
import com.evriza.www.net.AccountService;

/**
 * 访问数据频道task
 */
public final class CityDataLoadTask extends
		AsyncTask {
	final FriendFindFragActivity activity;

	/** 后台访问数据 */
	@Override
	protected final Object doInBackground(
			final Object... params) {

		activity.provinceDao = new ProvinceDao(activity.context);
		activity.cityDao = new CityDao(activity.context);

		activity.provinceList = AccountService.getPro();
		activity.cityList = AccountService.getCity();
		// If a list comes back null, the handler skips the inserts for message 2.
		activity.handler.sendEmptyMessage(2);
		return null;

	}

	public CityDataLoadTask(
			final FriendFindFragActivity activity) {
		this.activity = activity;
	}

}
