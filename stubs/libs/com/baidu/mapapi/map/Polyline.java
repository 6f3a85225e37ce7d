package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

/** Stand-in for the map SDK's line overlay: it keeps its points, width and colour. */
public class Polyline extends Overlay {
    public final List<LatLng> points;
    public final int width;
    public final int color;

    Polyline(List<LatLng> points, int width, int color) {
        this.points = points;
        this.width = width;
        this.color = color;
    }
}
