/*
 * Dialog button handler that keeps the APK URL given at construction and passes it to
 * MainActivity.downloadUpdate when clicked.
 */
package com.evriza.www.activity.hall;

import android.content.DialogInterface;

//App更新
final class UpgradeNowClickListener implements DialogInterface.OnClickListener {
	final MainActivity activity;
	UpgradeNowClickListener(MainActivity activity,String apkDownloadUrl){
		this.activity = activity;
		this.url = apkDownloadUrl;
	}
	private final String url;
	public final void onClick(DialogInterface arg0, int arg1) {
		activity.downloadUpdate(url);
	}
}
