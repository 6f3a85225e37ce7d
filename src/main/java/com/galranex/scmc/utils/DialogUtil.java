package com.galranex.scmc.utils;

import android.app.Activity;
import android.app.AlertDialog;

/** Confirm dialogs. */
public class DialogUtil {

    public interface ResultListener {
        void result(Object obj);
    }

    /** type 0 asks to open location, 1 to close it; confirming calls the listener. */
    public static void creatDialog(Activity activity, String title, int type, final ResultListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(type == 0 ? "确定开启定位吗？" : "确定关闭定位吗？")
                .setPositiveButton("确定", (dialog, which) -> listener.result(type))
                .setNegativeButton("取消", null)
                .show();
    }
}
