/*
 * Loads the signed-in account's profile in the background and, if the local province table is
 * empty, also downloads the province and city lists. Results are stored on the activity, and its
 * resultHandler is signaled: message 2 once both lists arrive, then message 0 once a profile
 * arrives.
 */
package com.evriza.www.person.activity;

import android.os.AsyncTask;

import com.evriza.www.entity.Constants;
import com.evriza.www.net.AccountService;
import com.evriza.www.net.GiftApi;

final class UserInfoLoader extends AsyncTask {

	final PersonBaseInfoActivity activity;

	UserInfoLoader(PersonBaseInfoActivity activity) {
		super();
		this.activity = activity;
	}

	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
	}

	protected Void doInBackground(Object... params) {
		this.activity.profile = GiftApi.detailUserDataReq(Constants.account);
		// The lists are fetched only when the local table holds no rows. A failed download leaves
		// the lists null and sends no message.
		if(this.activity.provinceDao.getProvinceData(this.activity.context).size() <= 0) {
			this.activity.provinceList = AccountService.getPro();
			this.activity.cityList = AccountService.getCity();
			if(this.activity.provinceList != null && this.activity.cityList != null) {
				this.activity.resultHandler.sendEmptyMessage(2);
			}
		}

		if(this.activity.profile != null) {
			this.activity.resultHandler.sendEmptyMessage(0);
		}

		return null;
	}
}
