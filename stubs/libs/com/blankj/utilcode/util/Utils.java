package com.blankj.utilcode.util;

import android.app.Application;

/**
 * Replacement for the utility library's init (the served build needs AndroidX): keeps the
 * application, from which the other util classes read the platform's values.
 */
public class Utils {
    private static Application app;

    public static void init(Application application) {
        app = application;
    }

    static Application getApp() {
        return app;
    }
}
