package com.galranex.scmc.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.galranex.scmc.application.MyApplication;

/**
 * Toasts go through the main thread, so a worker thread may show one too. Without a context the
 * application's is used.
 */
public class ToastUtil {

    public static void show(Context context, String msg) {
        toast(context, msg, Toast.LENGTH_SHORT);
    }

    public static void show(String msg) {
        toast(MyApplication.getApplication(), msg, Toast.LENGTH_SHORT);
    }

    public static void showLong(Context context, String msg) {
        toast(context, msg, Toast.LENGTH_LONG);
    }

    private static void toast(Context context, String msg, int duration) {
        final Context appContext = context.getApplicationContext();
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(appContext, msg, duration).show());
    }
}
