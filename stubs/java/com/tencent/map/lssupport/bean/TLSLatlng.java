// Stand-in for the Tencent live sync SDK: a point of a sync route or position.
package com.tencent.map.lssupport.bean;

public class TLSLatlng {

    private final double latitude;
    private final double longitude;

    public TLSLatlng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** The place id of the point; the stand-in's points come from coordinates only, so there is none. */
    public String getPoiId() {
        return null;
    }
}
