/*
 * Runs once per process before any screen. onCreate initializes, in order, the utility library,
 * push in debug mode, the location service, Bugly, the ZXing display settings, the static
 * application and Handler pair, and finally the map SDK. The static getters return null until
 * onCreate has passed initCommonUtils. The Handler is created on the main thread's looper, so work
 * posted to it runs on the main thread.
 */
package com.galranex.scmc.application;

import android.app.Application;
import android.os.Handler;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;
import com.blankj.utilcode.util.Utils;
import com.galranex.scmc.utils.LocationService;
import com.tencent.bugly.Bugly;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

public class MyApplication extends Application {

    /**
     * Public so screens can reach the one LocationService built here from the application context.
     */
    public LocationService locationService;
    private static MyApplication application;
    private static Handler handler;

    @Override
    public void onCreate() {
        super.onCreate();
        initAndroidUtils();
        initJpush();
        initBDLocation();
        initAppUpdate();
        initZxing();
        initCommonUtils();

        // The map SDK is initialized last, with the application context so it does not hold an
        // activity.
        SDKInitializer.initialize(getApplicationContext());

    }

    private void initCommonUtils(){
        application = this;
        // Handler() binds to the current thread's looper; onCreate runs on the main thread, so
        // posted tasks run there.
        handler = new Handler();
    }

    private void initZxing(){
        ZXingLibrary.initDisplayOpinion(this);
    }

    private void initAppUpdate() {
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);

    }

    private void initBDLocation() {
        locationService = new LocationService(getApplicationContext());
    }

    private void initJpush() {
        // Debug mode is set before init so it applies from the start.
        JPushInterface.setDebugMode(true);

        JPushInterface.init(this);


    }

    private void initAndroidUtils() {
        Utils.init(this);
    }

    public static MyApplication getApplication(){
        return application;
    }

    public static Handler getHandler(){
        return handler;
    }
}
