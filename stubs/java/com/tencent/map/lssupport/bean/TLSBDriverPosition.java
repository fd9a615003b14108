// Stand-in for the Tencent live sync SDK: a driver position, with the route it was matched to (route id, index
// of the route point, and the matched point).
package com.tencent.map.lssupport.bean;

public class TLSBDriverPosition extends TLSBPosition {

    private String routeId;
    private int pointIndex = -1;
    private double attachLat;
    private double attachLng;

    public String getRouteId() {
        return routeId;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public int getPointIndex() {
        return pointIndex;
    }

    public void setPointIndex(int pointIndex) {
        this.pointIndex = pointIndex;
    }

    public double getAttachLat() {
        return attachLat;
    }

    public void setAttachLat(double attachLat) {
        this.attachLat = attachLat;
    }

    public double getAttachLng() {
        return attachLng;
    }

    public void setAttachLng(double attachLng) {
        this.attachLng = attachLng;
    }
}
