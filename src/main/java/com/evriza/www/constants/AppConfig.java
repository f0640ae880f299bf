/*
 * Holds mutable process-wide statics; deviceId and macAddress stay null until CallMeApp.onCreate
 * sets them.
 */
package com.evriza.www.constants;

public final class AppConfig {
    public static String deviceId = null;
    public static String macAddress = null;
    public static int mode = 0;
    public static int state = 0;
    public static String channelId = "368";
}
