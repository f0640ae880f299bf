/*
 * Shows a download-failure toast for what 2, the value ApkDownloadThread posts on failure, and
 * ignores every other code.
 */
package com.evriza.www.activity.hall;

import android.os.Handler;
import android.os.Message;

import com.evriza.www.util.ToastUtil;

final class DownloadFailHandler extends Handler{
		final MainActivity activity;
		DownloadFailHandler(MainActivity activity){
			this.activity = activity;
		}
    	public final void handleMessage(Message msg){
    		 super.handleMessage(msg);
    		 switch (msg.what) {
    		 case 2:
				ToastUtil.showToast(activity.context, "下载新版本失败");
				break;
			}
    	}
    }
