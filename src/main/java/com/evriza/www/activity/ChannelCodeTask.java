/*
 * When run, reads the channel code using the initial activity's context and stores it in the
 * shared AppConfig.channelId field.
 */
package com.evriza.www.activity;

import com.evriza.www.constants.AppConfig;

final class ChannelCodeTask implements Runnable {

	final InitialActivity activity;

	ChannelCodeTask(InitialActivity initialActivity) {
		this.activity = initialActivity;
	}

	@Override
	public final void run() {
		AppConfig.channelId = InitialActivity.getChannelCode(activity.context);
	}
}
