package com.baidu.location;

/**
 * Stand-in for the location SDK's fix: a position the platform gave (locType 61), or no fix
 * (locType 62, coordinates 0).
 */
public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkLocation = 161;

    private final int locType;
    private final double latitude;
    private final double longitude;
    private final float speed;
    private final float direction;
    private final String time;

    BDLocation(int locType, double latitude, double longitude, float speed, float direction, String time) {
        this.locType = locType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.speed = speed;
        this.direction = direction;
        this.time = time;
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getSpeed() {
        return speed;
    }

    public float getDirection() {
        return direction;
    }

    public String getTime() {
        return time;
    }

    /** No address lookup can be had without the SDK's servers: the coordinates stand for it. */
    public String getAddrStr() {
        return locType == TypeGpsLocation ? latitude + "," + longitude : null;
    }

    public String getProvince() {
        return null;
    }

    public String getCity() {
        return null;
    }

    public String getDistrict() {
        return null;
    }
}
