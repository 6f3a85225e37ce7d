package com.tencent.bugly;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the crash/upgrade service: its servers can't be had here, so init connects to
 * nothing and only logs.
 */
public class Bugly {
    public static void init(Context context, String appId, boolean debug) {
        Log.d("Bugly", "init " + appId + " (stand-in, no connection)");
    }
}
