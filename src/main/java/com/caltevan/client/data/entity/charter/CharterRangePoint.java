/*
 * One vertex of a service range polygon, given as latitude and longitude doubles. Both default to
 * 0.0 when unset, so an unset vertex sits at latitude 0, longitude 0.
 */
package com.caltevan.client.data.entity.charter;

import java.util.ArrayList;
import java.util.List;

/* Car data class (generated) */
/** 服务范围多边形的一个顶点 */
public class CharterRangePoint implements java.io.Serializable {
    private double latitude;
    private double longitude;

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
}
