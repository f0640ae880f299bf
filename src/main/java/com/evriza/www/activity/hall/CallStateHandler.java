/*
 * Applies do-not-disturb and discharge results to MainActivity's status views. what 1 toggles
 * do-not-disturb and what 3 toggles discharge. Each toggle flips activity.disturbFlag or
 * dischargeFlag, updates stateText and the two status images, and stops or starts
 * TextColorService. Any other what shows msg.obj as a toast, or a generic failure text when it is
 * empty. The service intent and discharge filter are created on the first message.
 */
package com.evriza.www.activity.hall;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.evriza.www.service.TextColorService;
import com.evriza.www.util.ToastUtil;
import com.evriza.yy.R;

final class CallStateHandler extends Handler {
	final MainActivity activity;
	CallStateHandler(MainActivity activity){
		this.activity = activity;
	}
	public final void handleMessage(Message msg) {
		if(activity.serviceIntent == null)activity.serviceIntent = new Intent(activity.context,TextColorService.class);
		if(activity.dischargeFilter == null)activity.dischargeFilter = new IntentFilter();
		activity.dischargeFilter.addAction("android.intent.action.discharge");
		switch (msg.what) {
		case 1:
			// 设置免打扰
			if (activity.disturbFlag) {
				activity.stateText.setTextColor(activity.getResources().getColor(
						R.color.sliding_textColor));
				activity.stateText.setText("空闲中");
				activity.disturbFlag = false;
				activity.stopService(activity.serviceIntent);
				activity.disturbImage.setImageResource(R.drawable.no_cancall);
			} else {
				activity.userInfo.setCstate("3");
				activity.stopService(activity.serviceIntent);
				activity.stateText.setTextColor(activity.getResources().getColor(R.color.sliding_textColor));
				activity.stateText.setText("免打扰中");
				activity.disturbFlag = true;
				activity.dischargeFlag = false;
				activity.disturbImage.setImageResource(R.drawable.cancall);
				activity.dischargeImage.setImageResource(R.drawable.no_discharge);
			}
			break;
		case 3:
			// 放电
			if (activity.dischargeFlag) {
				activity.stateText.setTextColor(activity.getResources().getColor(R.color.sliding_textColor));
				activity.dischargeFlag = false;
				activity.stopService(activity.serviceIntent);
				activity.stateText.setText("空闲中");
				activity.dischargeImage.setImageResource(R.drawable.no_discharge);
			} else {
				activity.userInfo.setCstate("2");
				activity.stateText.setText("放电中");
				activity.registerDischargeReceiver();
				activity.startService(activity.serviceIntent);
				activity.dischargeFlag = true;
				activity.disturbFlag = false;
				activity.dischargeImage.setImageResource(R.drawable.discharging);
				activity.disturbImage.setImageResource(R.drawable.no_cancall);
			}
			break;
		default:
			// obj is cast to String; DisturbRunnable puts the response's event there, and leaves
			// it null when the call failed.
			String str = (String) msg.obj;
			if (TextUtils.isEmpty(str)) {
				ToastUtil.showToast(activity.context, "失败！");
			} else {
				ToastUtil.showToast(activity.context, str);
			}
			break;
		}
	}
}
