package com.evriza.www.activity.callmefriend;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.evriza.www.util.ToastUtil;

/**
 * 处理数据handler
 */
final class CityDataHandler extends Handler {
	/**
	 * Every field this handler touches lives on the activity it was built with.
	 */
	final FriendFindFragActivity A;

	/** 处理数据 */
	@Override
	public final void handleMessage(final Message msg) {
		super.handleMessage(msg);
		// The loading view is hidden for every message, success or not.
		A.loadingLayout.setVisibility(View.GONE);
		switch (msg.what) {
		// Sent by CityDataLoadTask after both lists have been fetched; either list may still be
		// null, in which case nothing is stored.
		case 2:
			if (A.provinceList != null && A.cityList != null) {
				for (int m = 0; m < A.provinceList.size(); m++) {
					// Ids arrive as strings; a non-numeric id throws NumberFormatException and
					// stops the rest of the inserts.
					A.provinceDao.insertProvinceData(Integer.parseInt(A.provinceList
							.get(m).getId()), A.provinceList.get(m)
							.getCity_name());
				}

				// Cities are written after provinces, each with its parent id as an int.
				for (int m = 0; m < A.cityList.size(); m++) {
					A.cityDao
							.insertCityData(
									Integer.parseInt(A.cityList.get(m).getId()),
									Integer.parseInt(A.cityList.get(m)
											.getParentId()), A.cityList.get(m)
											.getCity_name());
				}
			}

			break;
		// Any other message code counts as a failed first load.
		default:
			ToastUtil.showToast(A.context, "初始化数据失败！请联网...");
			break;
		}
	}

	CityDataHandler(final FriendFindFragActivity a) {
		A = a;
	}
}
