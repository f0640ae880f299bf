package com.evriza.www.activity.hall;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * 接收检测是否下载用户信息的广播
 */
public  class MainActivity$Receiver extends BroadcastReceiver {
    final MainActivity activity;

    public MainActivity$Receiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("DownReceiver", "Receiver Down  +++++++++++" + intent.getIntExtra("downUser", 0));
        if (intent.getIntExtra("downUser", 0) == 2 && activity.userInfo == null) {
            Log.i("DownReceiver", "Receiver Down");
            activity.refreshUserInfo();
        }
    }
	
}
