package com.baidu.navisdk.adapter;

import android.view.View;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.MapView;

/** Stand-in for the navigation SDK's map manager: one shared, blank map view. */
public class NaviMapManager {
    private View mapView;

    public View getMapView() {
        if (mapView == null) {
            mapView = new MapView(SDKInitializer.getContext());
        }
        return mapView;
    }

    public void onResume() {
    }

    public void onPause() {
    }
}
