/*
 * Asks the server about an upgrade for the given version and channel and packs the reply fields
 * into a bundle. It sends that bundle to the activity's upgrade-check handler, using the server's
 * success code as the message code.
 */
package com.evriza.www.activity;

import android.os.Bundle;
import android.os.Message;

import com.evriza.www.entity.VersionInfo;
import com.evriza.www.net.RemoteApi;

/**
 * 请求升级版本信息，并把结果发给 MoreActivity 的处理器
 */
final class UpgradeRequestTask implements Runnable {

	final MoreActivity activity;

	UpgradeRequestTask(MoreActivity moreActivity, String version,
			String channel) {
		this.activity = moreActivity;
		this.version = version;
		this.channel = channel;
		// Flag is fixed at 0, so the handler always takes the branch that reports the result to
		// the user rather than only updating the new-version marker.
		this.flag = 0;
	}


	private final String version;

	private final String channel;
	
	private final int flag;

	@Override
	public final void run() {
		VersionInfo versionInfo = RemoteApi
				.reqAppUpgrade(version, channel);
		Message message = activity.upgradeCheckHandler.obtainMessage();
		if (versionInfo != null) {

			Bundle bundle = new Bundle();
			bundle.putString("key_version", versionInfo.getVer());
			bundle.putString("key_url", versionInfo.getUrl());
			bundle.putString("key_msg", versionInfo.getText());
			bundle.putString("key_size", versionInfo.getSize());
			bundle.putString("key_level", versionInfo.getLevel());
			bundle.putString("key_type", versionInfo.getType());
			message.setData(bundle);
			message.arg1 = flag;
			message.what = versionInfo.getSuccess();
			message.obj = versionInfo.getEvent();
		} else {
			message.what = 0;
		}
		message.sendToTarget();
	}
}
