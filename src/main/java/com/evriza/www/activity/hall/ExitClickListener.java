/*
 * Dialog button handler that finishes MainActivity only when upgradeLevel is "1", the
 * forced-upgrade level set by VersionCheckHandler; otherwise the click does nothing here.
 */
package com.evriza.www.activity.hall;

import android.content.DialogInterface;

final class ExitClickListener implements DialogInterface.OnClickListener {
	final MainActivity activity;
	ExitClickListener(MainActivity activity){
		this.activity = activity;
	}
	public final void onClick(DialogInterface arg0, int arg1) {
		if(activity.upgradeLevel.equals("1")){//强制升级
			activity.finish();
		}
	}
}
