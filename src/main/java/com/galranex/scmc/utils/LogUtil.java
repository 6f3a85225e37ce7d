/*
 * Writes debug logs under the tag "scmc" or a given tag; String.valueOf turns a null message into
 * "null".
 */
package com.galranex.scmc.utils;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "scmc";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
