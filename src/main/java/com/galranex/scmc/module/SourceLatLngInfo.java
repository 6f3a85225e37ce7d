package com.galranex.scmc.module;

/**
 * The position of a factory or DC; coordinates are strings.
 */
public class SourceLatLngInfo {

    private String lat;
    private String lng;

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }
}
