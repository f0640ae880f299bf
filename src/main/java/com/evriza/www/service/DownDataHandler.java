/*
 * Handles LoadCityTopicTask's outcome for DownDataService. Code 2 broadcasts stopService=1 on
 * downDataAction so DownDataStopReceiver stops the service. Any other code shows a toast asking
 * for a connection and leaves the service running.
 */
package com.evriza.www.service;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.evriza.www.util.ToastUtil;

final class DownDataHandler extends Handler {

	final DownDataService service;

	DownDataHandler(DownDataService service) {
		super();
		this.service = service;
	}

	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch(msg.what) {
		case 2:
			Intent intent = new Intent();
			intent.setAction(DownDataService.downDataAction);
			intent.putExtra("stopService", 1);
			this.service.sendBroadcast(intent);
			break;
		default:
			ToastUtil.showToast(this.service.context,"初始化数据失败！请联网...");
		}

	}
}
