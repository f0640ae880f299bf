/*
 * Handles the startup data load of the base-info screen. The loading view is hidden on every code;
 * code 2 saves the fetched provinces and cities into the local tables, and any other code shows a
 * toast asking the user to go online.
 */
package com.evriza.www.person.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.evriza.www.util.ToastUtil;

final class BaseInfoInitHandler extends Handler {
	final PersonBaseInfoActivity activity;
	
	BaseInfoInitHandler(PersonBaseInfoActivity baseInfoActivity) {
		activity = baseInfoActivity;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		activity.loadingLayout.setVisibility(View.GONE);
		switch (msg.what) {
		case 2:
			// Unlike code 2 in the edit handler, no city dialog follows here; this only fills the
			// tables.
			if (activity.provinceList != null && activity.cityList != null) {
				for (int i = 0; i < activity.provinceList.size(); i++) {
					activity.provinceDao.insertProvinceData(Integer.parseInt(activity.provinceList.get(i).getId()), activity.provinceList.get(i).getCity_name());
				}
				for (int i = 0; i < activity.cityList.size(); i++) {
					activity.cityDao.insertCityData(Integer.parseInt(activity.cityList.get(i).getId()), Integer.parseInt(activity.cityList.get(i).getParentId()), activity.cityList.get(i).getCity_name());
				}
			}
			break;
		default:
			ToastUtil.showToast(activity.context, "初始化数据失败！请联网...");
			break;
		}
	}
}
