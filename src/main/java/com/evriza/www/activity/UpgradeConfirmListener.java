/*
 * Dialog button listener that keeps the download URL given at construction and passes it to the
 * activity's startDownload on click.
 */
package com.evriza.www.activity;

import android.content.DialogInterface;

final class UpgradeConfirmListener implements android.content.DialogInterface.OnClickListener {

	final MoreActivity activity;
	private final String apkUrl;

	UpgradeConfirmListener(MoreActivity moreActivity, String url) {
		this.activity = moreActivity;
		this.apkUrl=url;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.startDownload(apkUrl);
	}
}
