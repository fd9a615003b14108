// Stand-in for the Tencent live sync SDK: a point of a sync route or position, with an optional place id.
package com.tencent.map.lssupport.bean;

public class TLSLatlng {

    private double latitude;
    private double longitude;
    private String poiId;

    public TLSLatlng() {
    }

    public TLSLatlng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getPoiId() {
        return poiId;
    }

    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }
}
