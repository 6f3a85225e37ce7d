package com.baidu.mapapi.map;

/** Stand-in for the map SDK's icon: the drawable resource it stands for. */
public class BitmapDescriptor {
    public final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
