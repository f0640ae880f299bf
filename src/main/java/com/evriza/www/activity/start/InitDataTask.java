package com.evriza.www.activity.start;

import android.os.AsyncTask;

import com.evriza.www.dao.CityDao;
import com.evriza.www.dao.ProvinceDao;
import com.evriza.www.net.AccountService;

/**
 * 初始化省市数据。用来异步请求接口
 * 
 * @ClassName: InitDataTask
 */
public final class InitDataTask extends AsyncTask<Object, Object, Object> {
	final RegisterThreeActivity activity;

	public InitDataTask(RegisterThreeActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		// 初始化数据
		activity.provinceDataSource = new ProvinceDao(activity.context);
		activity.cityDataSource = new CityDao(activity.context);
		// Runs on a background thread and writes the lists straight onto the activity.
		activity.provinceList = AccountService.getPro();
		activity.cityList = AccountService.getCity();
		// If either list is null, nothing is saved and the handler shows the failure.
		if (activity.provinceList == null || activity.cityList == null) {
			activity.handler.sendEmptyMessage(0);
			return null;
		}
		for (int i = 0; i < activity.provinceList.size(); i++) {
			// parseInt throws on a non-numeric id, which ends the task partway through.
			activity.provinceDataSource.insertProvinceData(
					Integer.parseInt(activity.provinceList.get(i).getId()),
					activity.provinceList.get(i).getCity_name());
		}
		for (int j = 0; j < activity.cityList.size(); j++) {
			activity.cityDataSource.insertCityData(Integer
					.parseInt(activity.cityList.get(j).getId()), Integer
					.parseInt(activity.cityList.get(j).getParentId()),
					activity.cityList.get(j).getCity_name());
		}
		// Sent only after every row has been inserted, so initCityDialog reads complete tables.
		activity.handler.sendEmptyMessage(2);

		return null;
	}
}
