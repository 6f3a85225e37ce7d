package com.galranex.scmc.module;

/**
 * One track point as the server stores it; coordinates are strings.
 */
public class LonLatInfo {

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
