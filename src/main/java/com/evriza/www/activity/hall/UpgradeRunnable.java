/*
 * Background task that asks the server for upgrade info for the given version name and channel,
 * then posts to MainActivity.versionHandler. On a response it puts version, URL, text, size, level
 * and type into the Bundle under the key_* names that VersionCheckHandler reads. what carries the
 * success value and obj the event. On null it sends what 0 with no data.
 */
package com.evriza.www.activity.hall;

import android.os.Bundle;
import android.os.Message;

import com.evriza.www.entity.VersionInfo;
import com.evriza.www.net.RemoteApi;

final class UpgradeRunnable implements Runnable {
	final MainActivity activity;
	UpgradeRunnable(MainActivity activity,String versionName,String appChannel){
		this.activity = activity;
		this.versionName = versionName;
		this.channel = appChannel;
		this.messageArg = 0;
	}
	private final String versionName;
	private final String channel;
	private final int messageArg;
	public final void run() {
		VersionInfo versionInfo = RemoteApi.reqAppUpgrade(versionName,channel);
		Message msg = activity.versionHandler.obtainMessage();
		if (versionInfo != null) {
			Bundle bundle = new Bundle();
			bundle.putString("key_version",versionInfo.getVer());
			bundle.putString("key_url", versionInfo.getUrl());
			bundle.putString("key_msg", versionInfo.getText());
			bundle.putString("key_size",versionInfo.getSize() );
			bundle.putString("key_level", versionInfo.getLevel());
			bundle.putString("key_type", versionInfo.getType());
			msg.setData(bundle);
			// messageArg is fixed at 0 by the constructor.
			msg.arg1 = messageArg;
			msg.what = versionInfo.getSuccess();
			msg.obj = versionInfo.getEvent();
		} else {
			msg.what = 0;
		}
		msg.sendToTarget();
	}
}
