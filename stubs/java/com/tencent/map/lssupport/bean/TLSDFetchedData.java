// Stand-in for the Tencent live sync SDK: what one pull brought (order, routes, stops, driver positions).
package com.tencent.map.lssupport.bean;

import java.util.List;

public class TLSDFetchedData {

    private final TLSBOrder order;
    private final TLSBRoute route;
    private final List<TLSBRoute> routes;
    private final List<TLSBRoute> relayRoutes;
    private final List<TLSBWayPoint> wayPoints;
    private final TLSBDriverPosition driverPosition;
    private final List<TLSBDriverPosition> positions;

    public TLSDFetchedData(TLSBOrder order, TLSBRoute route, List<TLSBRoute> routes, List<TLSBRoute> relayRoutes,
                           List<TLSBWayPoint> wayPoints, TLSBDriverPosition driverPosition,
                           List<TLSBDriverPosition> positions) {
        this.order = order;
        this.route = route;
        this.routes = routes;
        this.relayRoutes = relayRoutes;
        this.wayPoints = wayPoints;
        this.driverPosition = driverPosition;
        this.positions = positions;
    }

    public TLSBOrder getOrder() {
        return order;
    }

    public TLSBRoute getRoute() {
        return route;
    }

    public List<TLSBRoute> getRoutes() {
        return routes;
    }

    public List<TLSBRoute> getRelayRoutes() {
        return relayRoutes;
    }

    public List<TLSBWayPoint> getWayPoints() {
        return wayPoints;
    }

    public TLSBDriverPosition getDriverPosition() {
        return driverPosition;
    }

    public List<TLSBDriverPosition> getPositions() {
        return positions;
    }

    /** The first stop where a passenger gets in, or null. */
    public TLSBWayPoint getGetInWayPoint() {
        return wayPoint(TLSBWayPoint.TYPE_GET_IN);
    }

    /** The first stop where a passenger gets off, or null. */
    public TLSBWayPoint getGetOffWayPoint() {
        return wayPoint(TLSBWayPoint.TYPE_GET_OFF);
    }

    private TLSBWayPoint wayPoint(int type) {
        if (wayPoints != null) {
            for (TLSBWayPoint wayPoint : wayPoints) {
                if (wayPoint != null && wayPoint.getType() == type) {
                    return wayPoint;
                }
            }
        }
        return null;
    }
}
