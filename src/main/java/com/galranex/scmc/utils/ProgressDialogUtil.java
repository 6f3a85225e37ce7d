/*
 * Keeps one loading dialog per instance. showDialog builds it on the first call and shows the same
 * dialog on every later call. A touch outside it does not close it, and dismissDialog hides it
 * only while it is showing.
 */
package com.galranex.scmc.utils;

import android.app.ProgressDialog;
import android.content.Context;

public class ProgressDialogUtil {
    private final Context context;
    private ProgressDialog dialog;

    public ProgressDialogUtil(Context context) {
        this.context = context;
    }

    public void showDialog() {
        if (dialog == null) {
            dialog = new ProgressDialog(context);
            dialog.setMessage("加载中…");
            dialog.setCanceledOnTouchOutside(false);
        }
        dialog.show();
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
