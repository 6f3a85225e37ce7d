/*
 * Requests a single Baidu location fix and reports it to a handler as one message.
 * startGetLocation builds a client with bd09ll coordinates and GPS on, registers a listener and
 * starts it; the first callback removes the listener, stops the client and sends SUCCEED or FAIL.
 */
package com.galranex.scmc.utils;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * One location fix for a handler: what 1000 with the BDLocation as obj on success, 1003 on failure.
 * extra, when given, goes along as the message's data.
 */
public class BaiDuSimpleLocationHelp {
    public static final int SUCCEED = 1000;
    public static final int FAIL = 1003;

    /**
     * Each call makes its own LocationClient, so two calls run two separate clients and send two
     * messages.
     */
    public void startGetLocation(Activity activity, final Handler handler, final Bundle extra) {
        final LocationClient client = new LocationClient(activity);
        LocationClientOption option = new LocationClientOption();
        option.setCoorType("bd09ll");
        option.setOpenGps(true);
        client.setLocOption(option);
        client.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Unregistering and stopping before sending makes the listener deliver just once,
                // even if the client reports again.
                client.unRegisterLocationListener(this);
                client.stop();
                // Only a GPS or network fix counts as success; a null location or any other type
                // code gives FAIL, and obj still carries the location, which may be null.
                boolean ok = location != null && (location.getLocType() == BDLocation.TypeGpsLocation || location.getLocType() == BDLocation.TypeNetWorkLocation);
                Message message = handler.obtainMessage(ok ? SUCCEED : FAIL, location);
                if (extra != null) {
                    // extra rides along as the message data, so the receiver can tell which
                    // request the fix belongs to.
                    message.setData(extra);
                }
                handler.sendMessage(message);
            }
        });
        client.start();
        client.requestLocation();
    }
}
