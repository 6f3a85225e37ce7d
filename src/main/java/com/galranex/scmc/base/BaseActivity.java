/*
 * Common parent for screens. onCreate stores the context, a progress dialog helper, a location
 * helper and the saved login fields read from SpUtil with empty-string defaults, so subclasses
 * must call super.onCreate before using any of them. The rest are helpers for toasts, slide
 * transitions, the progress dialog and delayed finishing. Back navigation and
 * finishActivityRightOut both cancel every HttpClientUtil request before the screen closes.
 */
package com.galranex.scmc.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.galranex.scmc.R;
import com.galranex.scmc.application.MyApplication;
import com.galranex.scmc.http.HttpClientUtil;
import com.galranex.scmc.utils.BaiDuSimpleLocationHelp;
import com.galranex.scmc.utils.ProgressDialogUtil;
import com.galranex.scmc.utils.SpUtil;
import com.galranex.scmc.utils.ToastUtil;

public class BaseActivity extends AppCompatActivity {

    protected Context context;
    protected ProgressDialogUtil dialogUtil;

    protected BaiDuSimpleLocationHelp locationHelp;

    protected String account;

    protected String name;

    protected String pwd;

    protected String phone;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;
        dialogUtil = new ProgressDialogUtil(context);
        locationHelp = new BaiDuSimpleLocationHelp();

        // The fields are read once here and are not refreshed if the stored values change while
        // the screen is open. Note that phone comes from the key "photoNumber".
        account = SpUtil.getString(context, "userName", "");
        name = SpUtil.getString(context, "fullName", "");
        pwd = SpUtil.getString(context, "password", "");
        phone = SpUtil.getString(context, "photoNumber", "");
    }

    protected void showToast(Context context, String content){
        ToastUtil.showLong(context, content);
    }

    protected void showToast(String content){
        ToastUtil.showLong(context, content);
    }

    protected void rightIn(){
        // overridePendingTransition affects only the transition just started or finished, so call
        // these right after startActivity or finish.
        overridePendingTransition(R.anim.slide_in_right, R.anim.scale_current_100_to_100);
    }

    protected void rightInLeftOut(){
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    protected void rightOut(){
        overridePendingTransition(R.anim.scale_current_100_to_100, R.anim.slide_out_right);
    }

    @Override
    public void onBackPressed() {
        // Pending requests are cancelled before the activity starts closing.
        HttpClientUtil.cancelAllRequests();
        super.onBackPressed();
        // It runs after super.onBackPressed, which has just finished the activity, so it sets that
        // exit's animation.
        rightOut();
    }

    protected void finishActivityDelay(long delay){
        // The delay is in milliseconds; for example, 1500 finishes the screen 1.5 s later. It
        // posts to the app-wide main-thread Handler, so MyApplication.onCreate must have run.
        MyApplication.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, delay);
    }

    protected void finishActivityRightOut(){
        HttpClientUtil.cancelAllRequests();
        finish();
        // This comes after finish so the slide-out replaces the default exit animation.
        rightOut();
    }

    protected void showProgress(){
        dialogUtil.showDialog();
    }

    protected void dismissProgress(){
        dialogUtil.dismissDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed so it does not outlive the activity's window.
        dialogUtil.dismissDialog();
    }
}
