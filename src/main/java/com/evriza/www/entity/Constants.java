package com.evriza.www.entity;

/******************************************************************************
 * KEY_VALUE-值value类
 *******************************************************************************/
public final class Constants {
    /**
     * Mutable process-wide state with no synchronization. Values set on one thread may not be
     * visible on another.
     */
    public static String account;

    public static String password;

    public static String mobile;

    public static String sex;

    public static String nickName;

    public static long timestamp;

    public static String avatar;
    
    public static String token;

    /**
     * The two scores start as the string "0", so they are never null before first use.
     */
    public static String loginScore = "0";

    public static String score = "0";

    /** The filter of the friends list before one is chosen: none. */
    public static String defaultFilter;
    
}
