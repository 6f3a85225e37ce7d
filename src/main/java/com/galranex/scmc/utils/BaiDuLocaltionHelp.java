package com.galranex.scmc.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.baidu.location.BDLocation;
import com.galranex.scmc.activity.baidumap.DrivingActivity;

/**
 * Navigation start: gets a fix, keeps it in lat / lon as the route's start, then opens
 * DrivingActivity with the destination as the extras "lat" and "lon".
 */
public class BaiDuLocaltionHelp {

    /** The last fix, as strings. */
    public static String lat;
    public static String lon;

    public void startGetLocation(final Activity activity, final String destLat, final String destLng) {
        new BaiDuSimpleLocationHelp().startGetLocation(activity, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == BaiDuSimpleLocationHelp.SUCCEED) {
                    BDLocation location = (BDLocation) msg.obj;
                    lat = String.valueOf(location.getLatitude());
                    lon = String.valueOf(location.getLongitude());
                    Intent intent = new Intent(activity, DrivingActivity.class);
                    intent.putExtra("lat", destLat);
                    intent.putExtra("lon", destLng);
                    activity.startActivity(intent);
                } else {
                    ToastUtil.show(activity, "定位失败，未能获取经纬度信息。");
                }
            }
        }, null);
    }
}
