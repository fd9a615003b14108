/*
 * Holds a charter service range as received: an areaType string, a latitude and longitude pair,
 * and two lists, one of range points and one of fixed points.
 */
package com.caltevan.client.data.entity.charter;

import java.util.ArrayList;
import java.util.List;

/* Car data class (generated) */
/** 包车服务范围：AREA 多边形、POINT 固定点、MIX 两者都有 */
public class CharterConfigResult implements java.io.Serializable {
    /**
     * Kept as a plain string. Nothing here checks it against the three values above or clears the
     * list that a given type does not use, so both lists may be filled or both may be empty.
     */
    private String areaType;
    /**
     * Both coordinates default to 0.0 when unset.
     */
    private double latitude;
    private double longitude;
    private List<CharterRangePoint> rangeList = new ArrayList<>();
    private List<CharterPoint> pointList = new ArrayList<>();

    public String getAreaType() {
        return areaType;
    }

    public void setAreaType(String areaType) {
        this.areaType = areaType;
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

    public List<CharterRangePoint> getRangeList() {
        return rangeList;
    }

    public void setRangeList(List<CharterRangePoint> rangeList) {
        this.rangeList = rangeList;
    }

    public List<CharterPoint> getPointList() {
        return pointList;
    }

    public void setPointList(List<CharterPoint> pointList) {
        this.pointList = pointList;
    }
}
