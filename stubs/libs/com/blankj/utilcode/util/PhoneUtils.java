package com.blankj.utilcode.util;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Replacement for the utility library's PhoneUtils: values come from TelephonyManager. Identifiers
 * that the platform refuses to this app (it is no carrier or device owner) come back empty.
 */
public class PhoneUtils {

    private static TelephonyManager tm() {
        return (TelephonyManager) Utils.getApp().getSystemService(Context.TELEPHONY_SERVICE);
    }

    public static String getSimOperatorByMnc() {
        return tm().getSimOperator();
    }

    public static String getIMEI() {
        try {
            return tm().getImei();
        } catch (SecurityException e) {
            return "";
        }
    }

    public static String getIMSI() {
        try {
            return tm().getSubscriberId();
        } catch (SecurityException e) {
            return "";
        }
    }

    public static int getPhoneType() {
        return tm().getPhoneType();
    }

    public static String getSimOperatorName() {
        return tm().getSimOperatorName();
    }

    public static String getPhoneStatus() {
        TelephonyManager tm = tm();
        return "PhoneType = " + tm.getPhoneType()
                + "\nNetworkOperatorName = " + tm.getNetworkOperatorName()
                + "\nSimOperator = " + tm.getSimOperator()
                + "\nSimOperatorName = " + tm.getSimOperatorName()
                + "\nSimState = " + tm.getSimState();
    }
}
