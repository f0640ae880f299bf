/*
 * Holds shared, non-final string statics: two broadcast action names plus empty and null
 * placeholder values.
 */
package com.evriza.www.constants;

public final class BroadcastActions {
    public static String emptyValue = "";
    public static String unsetValue = null;
    public static String bindPhoneReceiver="com.evriza.www.bindphone.receiver";
    public static String updateInterestFriReceiver="com.evriza.www.updateinterestfri.receiver";
}
