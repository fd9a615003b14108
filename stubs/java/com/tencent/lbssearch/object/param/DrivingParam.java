// Stand-in for the Tencent location search SDK: a driving route request.
package com.tencent.lbssearch.object.param;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.List;

public class DrivingParam extends RoutePlanningParam {

    public enum Policy {
        LEAST_TIME, LEAST_DISTANCE, AVOID_TRAFFICJAM, RECOMMEND
    }

    public enum Preference {
        AVOID_HIGHWAY, AVOID_TOLL, REAL_TRAFFIC
    }

    private Policy policy;
    private Preference[] preferences;
    private boolean trafficSpeed;
    private int multRoute;
    private boolean cache;
    private String[] extraFields;

    public DrivingParam() {
    }

    public DrivingParam(LatLng from, LatLng to) {
        super(from, to);
    }

    public DrivingParam addWayPoints(List<LatLng> points) {
        if (points != null) {
            wayPoints.addAll(points);
        }
        return this;
    }

    public DrivingParam policy(Policy policy, Preference... preferences) {
        this.policy = policy;
        this.preferences = preferences;
        return this;
    }

    public DrivingParam trafficSpeed(boolean trafficSpeed) {
        this.trafficSpeed = trafficSpeed;
        return this;
    }

    public DrivingParam setMultRoute(int multRoute) {
        this.multRoute = multRoute;
        return this;
    }

    public DrivingParam cache(boolean cache) {
        this.cache = cache;
        return this;
    }

    public DrivingParam setExtraFields(String... fields) {
        this.extraFields = fields;
        return this;
    }

    public DrivingParam from(LatLng from) {
        this.from = from;
        return this;
    }

    public DrivingParam to(LatLng to) {
        this.to = to;
        return this;
    }

    public DrivingParam fromPOI(String poiId) {
        this.fromPoi = poiId;
        return this;
    }

    public DrivingParam toPOI(String poiId) {
        this.toPoi = poiId;
        return this;
    }
}
