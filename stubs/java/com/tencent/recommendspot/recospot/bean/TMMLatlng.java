// Stand-in for the Tencent recommended pick-up spot SDK: the centre point of a spot request.
package com.tencent.recommendspot.recospot.bean;

public class TMMLatlng {

    private double latitude;
    private double longitude;

    public TMMLatlng() {
    }

    public TMMLatlng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
