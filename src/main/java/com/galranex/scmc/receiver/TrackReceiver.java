package com.galranex.scmc.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galranex.scmc.service.LocationUploadService;
import com.galranex.scmc.utils.LogUtil;

/**
 * Screen and GPS status for LocationUploadService: while the screen is off the service's wake lock
 * is kept held, so the track timer goes on.
 */
public class TrackReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            LogUtil.d("screen off");
            if (LocationUploadService.wakeLock != null && !LocationUploadService.wakeLock.isHeld()) {
                LocationUploadService.wakeLock.acquire();
            }
        } else if (Intent.ACTION_SCREEN_ON.equals(action)) {
            LogUtil.d("screen on");
        } else {
            LogUtil.d("GPS status: " + intent.getExtras());
        }
    }
}
