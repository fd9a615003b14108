/*
 * Plain bean holding one latitude and longitude pair as doubles; the other response classes in
 * this package use it for each location field.
 */
package com.caltevan.client.data.tmap;

import java.io.Serializable;

/** A WebService coordinate: {"lat":…, "lng":…}. */
public class LatLngValue implements Serializable {
    private double lat;
    private double lng;

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
