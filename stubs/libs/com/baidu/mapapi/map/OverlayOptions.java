package com.baidu.mapapi.map;

/** Stand-in for the map SDK's overlay description; the map makes the overlay from it. */
public abstract class OverlayOptions {
    abstract Overlay newOverlay();
}
