// Stand-in for the Tencent location search SDK: a route request from one point to another.
package com.tencent.lbssearch.object.param;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public abstract class RoutePlanningParam {

    LatLng from;
    LatLng to;
    String fromPoi;
    String toPoi;

    public LatLng getFrom() {
        return from;
    }

    public LatLng getTo() {
        return to;
    }
}
