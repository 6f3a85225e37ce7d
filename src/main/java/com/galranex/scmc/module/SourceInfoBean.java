/*
 * Holds one warehouse as string properties so a chosen entry can be put into a Bundle and read
 * back on another screen.
 */
package com.galranex.scmc.module;

import java.io.Serializable;

/**
 * One warehouse to choose for loading or unloading. It travels in a Bundle, so it is Serializable.
 */
public class SourceInfoBean implements Serializable {

    /**
     * address has a setter only; it is read by no method of this class.
     */
    private String address;
    private String code;
    private String factroyCode;
    /**
     * lat and lng are strings, so a caller must parse them before use, e.g. "39.9" through
     * Double.parseDouble; null or empty text throws.
     */
    private String lat;
    private String lng;
    private String name;

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getFactroyCode() {
        return factroyCode;
    }

    public void setFactroyCode(String factroyCode) {
        this.factroyCode = factroyCode;
    }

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
