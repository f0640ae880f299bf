/*
 * Runs after city data has been fetched. It first hides the activity's loading view. On message 2
 * it writes the fetched province and city lists into their DAOs; any other message code shows a
 * failure toast. It reads the lists and DAOs that CityDataLoadTask stores on the shared activity,
 * so those fields must be set before message 2 arrives.
 */
package com.evriza.www.activity.callmefriend;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.evriza.www.util.ToastUtil;

/**
 * 处理数据handler
 */
final class CityDataHandler extends Handler {
	final FriendFindFragActivity activity;

	/** 处理数据 */
	@Override
	public final void handleMessage(final Message msg) {
		super.handleMessage(msg);
		// Hidden before the switch, so the loading view goes away on success and on failure alike.
		activity.loadingLayout.setVisibility(View.GONE);
		switch (msg.what) {
		case 2:
			// If either list is null, nothing is stored and no toast is shown either.
			if (activity.provinceList != null && activity.cityList != null) {
				for (int m = 0; m < activity.provinceList.size(); m++) {
					// Ids arrive as strings. A non-numeric id makes parseInt throw
					// NumberFormatException out of handleMessage.
					activity.provinceDao.insertProvinceData(Integer.parseInt(activity.provinceList
							.get(m).getId()), activity.provinceList.get(m)
							.getCity_name());
				}

				// Cities are inserted after all provinces, each with its parent province id parsed
				// from getParentId.
				for (int m = 0; m < activity.cityList.size(); m++) {
					activity.cityDao
							.insertCityData(
									Integer.parseInt(activity.cityList.get(m).getId()),
									Integer.parseInt(activity.cityList.get(m)
											.getParentId()), activity.cityList.get(m)
											.getCity_name());
				}
			}

			break;
		default:
			ToastUtil.showToast(activity.context, "初始化数据失败！请联网...");
			break;
		}
	}

	CityDataHandler(final FriendFindFragActivity activity) {
		this.activity = activity;
	}
}
