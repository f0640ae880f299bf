/*
 * Handles the upgrade-check result and always cancels the discharge dialog first. On what 1 it
 * reads the key_* values UpgradeRunnable stored. If the server version string differs from the
 * installed one and type is "1", it shows the upgrade dialog, reveals selectImage and sets
 * newVersionFlag. Equal strings clear the flag.
 */
package com.evriza.www.activity.hall;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.evriza.www.util.ToastUtil;
import com.evriza.www.util.DialogUtil;

final class VersionCheckHandler extends Handler{
		final MainActivity activity;
		VersionCheckHandler(MainActivity activity){
			this.activity = activity;
		}
    	public final void handleMessage(Message msg){
			DialogUtil.cancelDialog(activity.dischargeDialog);
			switch (msg.what) {
			case 1:
				String versionApp = msg.getData().getString("key_version");// 版本号
				String versionNow = ToastUtil.getAppVersion(activity.context);
				String apkDown = msg.getData().getString("key_url");// apk下载地址
				String up = msg.getData().getString("key_msg");// 更新文本
				String size = msg.getData().getString("key_size");// apk文件大小
				// Kept on the activity so ExitClickListener can finish it when the level is "1".
				activity.upgradeLevel = msg.getData().getString("key_level");// 升级级别,"1"代表强制升级
				String type = msg.getData().getString("key_type");// 更新类型
				String versionMsg = "最新版本：" + versionApp + "\n" + "最新版本大小:"
						+ size + "M" + "\n更新内容：\n" + up;
				// Versions are compared as plain strings, so any difference, older or newer,
				// counts as needing an upgrade.
				if (versionApp.equals(versionNow)) {// 已经是最新版本
					activity.newVersionFlag = false;
				} else {// 需要升级
					if(type.equals("1")){//更新
						activity.showUpgradeDialog(apkDown, versionMsg);
						activity.selectImage.setVisibility(View.VISIBLE);
						activity.newVersionFlag = true;//记录是否有新版本
					}
				}
				break;
			}
    	}
    }
