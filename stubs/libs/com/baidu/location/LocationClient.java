/*
 * Gives listeners, on the main thread, the platform's last known GPS or else network position,
 * rather than locating through the SDK's own service.
 */
package com.baidu.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the location SDK's client, a device service: a fix is the phone's current position
 * as the platform's LocationManager gives it (GPS, else network), delivered to the listeners on the
 * main thread after requestLocation while started. With no position the listeners get a failed fix.
 */
public class LocationClient {
    private final Context context;
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean started;

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * The options are ignored here, while the SDK's client applies them.
     */
    public void setLocOption(LocationClientOption option) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }


    public int requestLocation() {
        if (!started) {
            return 1;
        }
        main.post(() -> {
            BDLocation location = currentLocation();
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
        });
        return 0;
    }

    @SuppressLint("MissingPermission")
    private BDLocation currentLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location fix = null;
        try {
            fix = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (fix == null) {
                fix = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
        } catch (SecurityException e) {
            fix = null;
        }
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        if (fix == null) {
            return new BDLocation(BDLocation.TypeCriteriaException, 0, 0, 0, 0, now);
        }
        return new BDLocation(BDLocation.TypeGpsLocation, fix.getLatitude(), fix.getLongitude(),
                fix.getSpeed(), fix.getBearing(), now);
    }
}
