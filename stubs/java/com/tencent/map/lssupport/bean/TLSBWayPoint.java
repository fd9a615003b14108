// Stand-in for the Tencent live sync SDK: a stop on the route (a passenger getting in or off), at a route point.
package com.tencent.map.lssupport.bean;

public class TLSBWayPoint {

    public static final int TYPE_GET_IN = 1;
    public static final int TYPE_GET_OFF = 2;

    private int type;
    private int pointIndex;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPointIndex() {
        return pointIndex;
    }

    public void setPointIndex(int pointIndex) {
        this.pointIndex = pointIndex;
    }
}
