/*
 * Builds one Baidu LocationClient set for high accuracy, bd09ll coordinates, address lookup and
 * GPS, and keeps it private; stop() is the only operation exposed on it.
 */
package com.galranex.scmc.utils;

import android.content.Context;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/** The application's location client, in bd09ll coordinates. */
public class LocationService {
    private final LocationClient client;

    public LocationService(Context context) {
        client = new LocationClient(context);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        client.setLocOption(option);
    }

    public void stop() {
        client.stop();
    }
}
