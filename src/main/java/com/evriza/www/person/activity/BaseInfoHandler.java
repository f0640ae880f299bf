/*
 * Applies profile-edit results on the base-info screen by message code. Code 0 shows the loaded
 * profile, 1 commits a new birthday, 2 stores downloaded provinces and cities in local tables and
 * opens the city picker, 3 commits a new address, and anything else reports failure.
 */
package com.evriza.www.person.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.evriza.www.util.ToastUtil;

final class BaseInfoHandler extends Handler {
	final PersonBaseInfoActivity activity;
	
	BaseInfoHandler(PersonBaseInfoActivity baseInfoActivity) {
		activity = baseInfoActivity;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.loadingLayout.setVisibility(View.GONE);
			activity.showProfile(activity.profile);
			break;
		case 1:
			ToastUtil.showToast(activity.context, "生日修改成功！");
			// The profile takes the pending birthdayText held by the activity only after the
			// server reported success.
			activity.profile.setBirthday(activity.birthdayText);
			activity.birthdayView.setText(activity.profile.getBirthday());
			break;
		case 2:
			if (activity.provinceList != null && activity.cityList != null) {
				for (int i = 0; i < activity.provinceList.size(); i++) {
					// Ids and parent ids arrive as strings and are parsed to ints here, so a
					// non-numeric id throws NumberFormatException.
					activity.provinceDao.insertProvinceData(Integer.parseInt(activity.provinceList.get(i).getId()), activity.provinceList.get(i).getCity_name());
				}
				for (int i = 0; i < activity.cityList.size(); i++) {
					activity.cityDao.insertCityData(Integer.parseInt(activity.cityList.get(i).getId()), Integer.parseInt(activity.cityList.get(i).getParentId()), activity.cityList.get(i).getCity_name());
				}
			}
			// The city dialog opens even when either list is null and nothing was stored.
			activity.showCityDialog();
			break;
		case 3:
			ToastUtil.showToast(activity.context, "所在地修改成功！");
			activity.profile.setAddr(activity.addressText);
			activity.addrView.setText(activity.profile.getAddr());
			break;
		default:
			String message = (String) msg.obj;
			if (!TextUtils.isEmpty(message)) {
				ToastUtil.showToast(activity.context, message);
			} else {
				ToastUtil.showToast(activity.context, "修改失败！");
				// With no server message, the birthday view is reset to the saved profile value,
				// replacing whatever was shown.
				if (activity.profile != null) {
					activity.birthdayView.setText(activity.profile.getBirthday());
				}
			}
			break;
		}
	}
}
