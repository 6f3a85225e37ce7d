package com.baidu.mapapi.map;

/** Stand-in for the map SDK's drawn overlay: it keeps its drawing order. */
public class Overlay {
    private int zIndex;

    public void setZIndex(int zIndex) {
        this.zIndex = zIndex;
    }
}
