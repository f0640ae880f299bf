/*
 * Runs once at application start-up to record device identifiers and set up image loading.
 * onCreate stores the application context in a static field that getAppContext returns. It then
 * copies the telephony device id and the Wi-Fi MAC address into AppConfig and initializes the
 * shared ImageLoader singleton.
 */
package com.evriza.www.activity;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.evriza.www.constants.AppConfig;

public class CallMeApp extends Application {
    /**
     * Null until onCreate runs, and after that it holds the application context rather than any
     * activity.
     */
    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    @Override
    public void onCreate() {
        super.onCreate();

        appContext = getApplicationContext();
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // Kept in mutable statics so other code can read these values without a Context.
        AppConfig.deviceId = telephonyManager.getDeviceId();
        WifiManager wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager.getConnectionInfo();
        AppConfig.macAddress = info.getMacAddress();
        // Configures the shared ImageLoader instance before any screen uses it. LIFO ordering means the
        // most recent image request is handled first.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(appContext)
                .threadPriority(3)
                .denyCacheImageMultipleSizesInMemory()
                .discCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(
                        QueueProcessingType.LIFO)
                .writeDebugLogs()
                .build();

        // init must come before any ImageLoader display call, and Application.onCreate runs ahead
        // of every activity.
        ImageLoader.getInstance().init(config);

    }
}
