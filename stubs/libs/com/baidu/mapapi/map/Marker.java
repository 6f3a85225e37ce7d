package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/** Stand-in for the map SDK's marker overlay: it keeps its position and icon. */
public class Marker extends Overlay {
    public final LatLng position;
    public final BitmapDescriptor icon;

    Marker(LatLng position, BitmapDescriptor icon, int zIndex) {
        this.position = position;
        this.icon = icon;
        setZIndex(zIndex);
    }
}
