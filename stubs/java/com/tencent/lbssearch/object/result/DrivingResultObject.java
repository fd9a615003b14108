// Stand-in for the Tencent location search SDK: a driving route answer.
package com.tencent.lbssearch.object.result;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.List;

public class DrivingResultObject {

    public int status;
    public String message;
    public Result result;

    public static class Result {
        public List<Route> routes;
        public String naviSessionId;
    }

    public static class Route {
        public String routeId;
        /** Metres. */
        public float distance;
        /** Minutes. */
        public float duration;
        public List<LatLng> polyline;
        public List<Step> steps;
        public List<TrafficSpeed> trafficSpeeds;
        public List<String> tags;
        public int traffic_light_count;
    }

    /** One instruction along the route, over the polyline points [from, to]. */
    public static class Step {
        public String instruction;
        public int from;
        public int to;
        public float distance;
    }

    /** Traffic over the polyline points [from, to]; level 0 free … 4 jammed. */
    public static class TrafficSpeed {
        public int from;
        public int to;
        public int level;
    }
}
