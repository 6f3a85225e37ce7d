package com.baidu.mapapi.map;

/** Stand-in for the map SDK's camera change (see MapStatusUpdateFactory). */
public class MapStatusUpdate {
    final MapStatus mapStatus;

    MapStatusUpdate(MapStatus mapStatus) {
        this.mapStatus = mapStatus;
    }
}
