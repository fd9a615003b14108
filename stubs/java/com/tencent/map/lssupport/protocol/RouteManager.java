// Stand-in for the Tencent live sync SDK: the routes of the order, the one in use, relay routes and stops.
package com.tencent.map.lssupport.protocol;

import com.tencent.map.lssupport.bean.TLSBRoute;
import com.tencent.map.lssupport.bean.TLSBRouteTrafficItem;
import com.tencent.map.lssupport.bean.TLSBWayPoint;
import com.tencent.map.lssupport.bean.TLSLatlng;

import java.util.ArrayList;
import java.util.List;

public class RouteManager {

    private final int account;
    private final List<TLSBRoute> routes = new ArrayList<>();
    private final List<TLSBRoute> relayRoutes = new ArrayList<>();
    private final List<TLSBWayPoint> wayPoints = new ArrayList<>();
    private int mainRouteIndex;

    public RouteManager(int account) {
        this.account = account;
    }

    /** A new empty route, added after the others. */
    public TLSBRoute addNewRoute() {
        TLSBRoute route = new TLSBRoute();
        routes.add(route);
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

    public int getMainRouteIndex() {
        return mainRouteIndex;
    }

    /** The route in use, or null when there is none. */
    public TLSBRoute getUsingRoute() {
        return mainRouteIndex >= 0 && mainRouteIndex < routes.size() ? routes.get(mainRouteIndex) : null;
    }

    /** The route in use, made (as an empty route) when there is none. */
    public TLSBRoute editCurrent() {
        TLSBRoute route = getUsingRoute();
        if (route == null) {
            mainRouteIndex = routes.size();
            route = addNewRoute();
        }
        return route;
    }

    public String getRouteId() {
        TLSBRoute route = getUsingRoute();
        return route == null ? null : route.getRouteId();
    }

    /** The points of the route in use (empty when there is none). */
    public List<TLSLatlng> getPoints() {
        TLSBRoute route = getUsingRoute();
        return route == null ? new ArrayList<>() : route.getPoints();
    }

    public boolean useRouteAndSelectedByIndex(int index) {
        if (index < 0 || index >= routes.size()) {
            return false;
        }
        mainRouteIndex = index;
        return true;
    }

    /** Index of the route with this id, or -1. */
    public int getRouteIndexByRouteId(String routeId) {
        for (int i = 0; i < routes.size(); i++) {
            String id = routes.get(i).getRouteId();
            if (id != null && id.equals(routeId)) {
                return i;
            }
        }
        return -1;
    }

    /** Takes over the other manager's routes, stops and route in use. */
    public void copyFrom(RouteManager other) {
        if (other == null || other == this) {
            return;
        }
        routes.clear();
        for (TLSBRoute route : other.routes) {
            routes.add(new TLSBRoute().copy(route));
        }
        relayRoutes.clear();
        relayRoutes.addAll(other.relayRoutes);
        wayPoints.clear();
        wayPoints.addAll(other.wayPoints);
        mainRouteIndex = other.mainRouteIndex;
    }

    /**
     * The part of the route from point {@code from} to point {@code to} (both included, clamped to the route);
     * traffic items are cut to that part and counted from its first point.
     */
    public static TLSBRoute subRouteByIndex(TLSBRoute route, int from, int to) {
        TLSBRoute part = new TLSBRoute().copy(route);
        if (route == null) {
            return part;
        }
        List<TLSLatlng> points = route.getPoints();
        int start = Math.max(0, Math.min(from, points.size()));
        int end = Math.max(start, Math.min(to + 1, points.size()));
        part.setPoints(new ArrayList<>(points.subList(start, end)));
        List<TLSBRouteTrafficItem> items = new ArrayList<>();
        for (TLSBRouteTrafficItem item : route.getTrafficItems()) {
            int itemFrom = Math.max(item.getFrom(), start);
            int itemTo = Math.min(item.getTo(), end - 1);
            if (itemFrom <= itemTo) {
                items.add(new TLSBRouteTrafficItem(itemFrom - start, itemTo - start, item.getColor()));
            }
        }
        part.setTrafficItems(items);
        return part;
    }
}
