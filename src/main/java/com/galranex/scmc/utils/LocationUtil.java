/*
 * Reports whether the GPS provider is switched on, using the application's LocationManager; gives
 * false when that service is unavailable.
 */
package com.galranex.scmc.utils;

import android.content.Context;
import android.location.LocationManager;

import com.galranex.scmc.application.MyApplication;

public class LocationUtil {

    public static boolean isGpsEnabled() {
        LocationManager lm = (LocationManager) MyApplication.getApplication().getSystemService(Context.LOCATION_SERVICE);
        return lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
