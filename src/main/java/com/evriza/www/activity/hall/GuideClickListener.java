/*
 * Closes the discharge dialog and stops the shake detector. It starts UserGuideActivity with
 * request code 1 when preferences lack the "FIRST" key. Otherwise it shows the score dialog if
 * Constants.loginScore is positive and opens the sliding menu. Both paths then request an upgrade
 * check with the app version and market value.
 */
package com.evriza.www.activity.hall;

import android.content.Intent;
import android.view.View;

import com.evriza.www.activity.UserGuideActivity;
import com.evriza.www.entity.Constants;
import com.evriza.www.util.ToastUtil;

//新手指引
final class GuideClickListener implements View.OnClickListener {
	final MainActivity activity;
	GuideClickListener(MainActivity activity){
		this.activity = activity;
	}
	public final void onClick(View v) {
			activity.dischargeDialog.dismiss();
			activity.shakeDetector.stop();
			if(!activity.preferences.contains("FIRST")){
				Intent intent = new Intent(activity.context,UserGuideActivity.class);
				activity.startActivityForResult(intent,1);
			}else{
				// parseInt throws on a non-numeric loginScore.
				if(Integer.parseInt(Constants.loginScore) > 0){
					activity.scoreDialog.show();
				}
				MainActivity.slidingMenu.showMenu();
			}
			activity.checkUpgrade(ToastUtil.getAppVersion(activity.context), ToastUtil.getAppFromMarket(activity.context));//请求服务器apk升级
	}
}
