package com.evriza.www.entity;

/******************************************************************************
 * KEY_VALUE-值value类
 *******************************************************************************/
public final class Constants {
    /**
     * Mutable process-wide state with no synchronization. Values set on one thread may not be
     * visible on another.
     */
    public static String appKey;

    public static String appSecret;

    public static String version;

    public static String channel;

    public static String deviceId;

    public static long timestamp;

    public static String userId;
    
    public static String token;

    /**
     * The two counters start as the string "0", so they are never null before first use.
     */
    public static String lastCallCount = "0";

    public static String lastMsgCount = "0";

    /** The filter of the friends list before one is chosen: none. */
    public static String defaultFilter;
    
}
