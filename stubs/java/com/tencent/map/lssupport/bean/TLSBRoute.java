// Stand-in for the Tencent live sync SDK: a route of the order (points, traffic, what remains of it). Setters
// chain, as RouteManager.addNewRoute() hands a new route to fill in.
package com.tencent.map.lssupport.bean;

import java.util.ArrayList;
import java.util.List;

public class TLSBRoute {

    private String routeId;
    private String orderId;
    private TLSLatlng startPosition;
    private TLSLatlng destPosition;
    private List<TLSLatlng> points = new ArrayList<>();
    private List<String> segments = new ArrayList<>();
    private List<TLSBRouteTrafficItem> trafficItems = new ArrayList<>();
    private int remainingDistance;
    private int remainingTime;
    private int remainingTrafficCount;
    private int sourceFrom;
    private String tags;
    private String naviSession;

    public String getRouteId() {
        return routeId;
    }

    public TLSBRoute setRouteId(String routeId) {
        this.routeId = routeId;
        return this;
    }

    public TLSBRoute setOrderId(String orderId) {
        this.orderId = orderId;
        return this;
    }

    public TLSBRoute setStartPosition(TLSLatlng startPosition) {
        this.startPosition = startPosition;
        return this;
    }

    public TLSBRoute setDestPosition(TLSLatlng destPosition) {
        this.destPosition = destPosition;
        return this;
    }

    public List<TLSLatlng> getPoints() {
        return points;
    }

    public TLSBRoute setPoints(List<TLSLatlng> points) {
        this.points = points == null ? new ArrayList<>() : points;
        return this;
    }

    public TLSBRoute setSegments(List<String> segments) {
        this.segments = segments == null ? new ArrayList<>() : segments;
        return this;
    }

    public List<TLSBRouteTrafficItem> getTrafficItems() {
        return trafficItems;
    }

    public TLSBRoute setTrafficItems(List<TLSBRouteTrafficItem> trafficItems) {
        this.trafficItems = trafficItems == null ? new ArrayList<>() : trafficItems;
        return this;
    }

    /** Metres. */
    public int getRemainingDistance() {
        return remainingDistance;
    }

    public TLSBRoute setRemainingDistance(int remainingDistance) {
        this.remainingDistance = remainingDistance;
        return this;
    }

    /** Minutes. */
    public int getRemainingTime() {
        return remainingTime;
    }

    public TLSBRoute setRemainingTime(int remainingTime) {
        this.remainingTime = remainingTime;
        return this;
    }

    public TLSBRoute setRemainingTrafficCount(int count) {
        this.remainingTrafficCount = count;
        return this;
    }

    public TLSBRoute setSourceFrom(int sourceFrom) {
        this.sourceFrom = sourceFrom;
        return this;
    }

    public TLSBRoute setTags(String tags) {
        this.tags = tags;
        return this;
    }

    public TLSBRoute setNaviSession(String naviSession) {
        this.naviSession = naviSession;
        return this;
    }

    /** Takes over every value of the other route (nothing for null). */
    public TLSBRoute copy(TLSBRoute other) {
        if (other != null) {
            routeId = other.routeId;
            orderId = other.orderId;
            startPosition = other.startPosition;
            destPosition = other.destPosition;
            points = new ArrayList<>(other.points);
            segments = new ArrayList<>(other.segments);
            trafficItems = new ArrayList<>(other.trafficItems);
            remainingDistance = other.remainingDistance;
            remainingTime = other.remainingTime;
            remainingTrafficCount = other.remainingTrafficCount;
            sourceFrom = other.sourceFrom;
            tags = other.tags;
            naviSession = other.naviSession;
        }
        return this;
    }
}
