// Stand-in for the Tencent location search SDK: a route request from one point to another.
package com.tencent.lbssearch.object.param;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public abstract class RoutePlanningParam {

    LatLng from;
    LatLng to;
    String fromPoi;
    String toPoi;
    final List<LatLng> wayPoints = new ArrayList<>();

    RoutePlanningParam() {
    }

    RoutePlanningParam(LatLng from, LatLng to) {
        this.from = from;
        this.to = to;
    }

    public LatLng getFrom() {
        return from;
    }

    public LatLng getTo() {
        return to;
    }

    /** Points the route passes, in order. */
    public List<LatLng> getWayPoints() {
        return wayPoints;
    }
}
