/*
 * Runs in the background: it creates the three DAOs, fetches topics, provinces and cities, and
 * then writes every entry to the local tables. Ids and parent ids arrive as strings and are parsed
 * with Integer.parseInt, which throws on text that is not a number. The service learns of success
 * only through handler message 2.
 */
package com.evriza.www.service;

import android.os.AsyncTask;
import android.util.Log;

import com.evriza.www.dao.CityDao;
import com.evriza.www.dao.ProvinceDao;
import com.evriza.www.dao.TopicDao;
import com.evriza.www.net.AccountService;
import com.evriza.www.net.EvaluateApi;

public final class LoadCityTopicTask extends AsyncTask {

	final DownDataService service;

	public LoadCityTopicTask(DownDataService service) {
		super();
		this.service = service;
	}

	protected Void doInBackground(Object... params) {
		Log.i("wjn", "LoadCityAndTopic");
		this.service.provinceDao = new ProvinceDao(this.service.context);
		this.service.cityDao = new CityDao(this.service.context);
		this.service.topicDao = new TopicDao(this.service.context);
		this.service.topics = EvaluateApi.getTopic();
		this.service.provinces = AccountService.getPro();
		this.service.cities = AccountService.getCity();
		// If any list is null, nothing is inserted and no message is sent, so the handler never
		// stops the service.
		if(this.service.provinces == null || this.service.cities == null || this.service.topics == null) {
			return null;
		}

		int i = 0;

		for(; i < this.service.provinces.size(); ++i) {
			this.service.provinceDao
					.insertProvinceData(Integer
									.parseInt(this.service.provinces
											.get(i).getId()),
							this.service.provinces.get(i)
									.getCity_name());
		}

		for(i = 0; i < this.service.cities.size(); ++i) {
			// Each city row stores its own id and its parent province's id, both parsed to int.
			this.service.cityDao.insertCityData(
					Integer.parseInt(this.service.cities.get(i)
							.getId()), Integer
							.parseInt(this.service.cities.get(i)
									.getParentId()),
					this.service.cities.get(i).getCity_name());
		}

		for(i = 0; i < this.service.topics.size(); ++i) {
			this.service.topicDao.insertTopicData(
					this.service.topics.get(i).getId(),
					this.service.topics.get(i).getContent());
		}

		// Each list needs more than one entry to count as success. For example, with one province,
		// the rows are still inserted but message 2 is not sent, so the service keeps running.
		if(this.service.topics.size() > 1 && this.service.provinces.size() > 1
				&& this.service.cities.size() > 1) {
			this.service.handler.sendEmptyMessage(2);
		}
		return null;
	}

	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
	}
}
