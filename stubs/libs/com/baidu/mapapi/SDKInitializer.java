package com.baidu.mapapi;

import android.content.Context;

/**
 * Stand-in for the map SDK's init (a renderer with native parts and a key server): it keeps the
 * application context, from which the stand-in navigation map view is made.
 */
public class SDKInitializer {
    private static Context context;

    public static void initialize(Context context) {
        SDKInitializer.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
