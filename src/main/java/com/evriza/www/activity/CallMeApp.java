package com.evriza.www.activity;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.a.a.b.f_2;
import com.evriza.www.constants.AppConfig;

public class CallMeApp extends Application {
    private static Context appContext;

    /**
     * Returns null until onCreate has run.
     */
    public static Context getAppContext() {
        return appContext;
    }

    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    @Override
    public void onCreate() {
        super.onCreate();

        appContext = getApplicationContext();
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // Read once at startup. Either value can be null when the device does not provide it.
        AppConfig.deviceId = telephonyManager.getDeviceId();
        WifiManager wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager.getConnectionInfo();
        AppConfig.macAddress = info.getMacAddress();
        // Configures the shared f_2 instance before any screen uses it. LIFO ordering means the
        // most recent image request is handled first.
        com.a.a.b.g config = new com.a.a.b.h(appContext)
                .threadPriority(3)
                .denyCacheImageMultipleSizesInMemory()
                .discCacheFileNameGenerator(new com.a.a.a.a.b.c())
                .tasksProcessingOrder$309625c2(
                        com.a.a.b.a.k.LIFO$2bbc75bd)
                .writeDebugLogs()
                .build();

        f_2.getInstance().init(config);

    }
}
