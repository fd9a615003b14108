// Stand-in for the Tencent live sync SDK: reads a pull answer of the backend stand-in server. The answer
// (GET ws/tls/v1/passenger/pull, see BaseSyncProtocol) is
//   {"status":0,"message":"","result":{
//     "order":{"orderId":"…","orderType":0,"orderStatus":2},
//     "routes":[{"routeId":"…","points":[{"lat":…,"lng":…},…],"remainingDistance":m,"remainingTime":min,
//                "trafficItems":[{"from":0,"to":5,"color":0},…]}],
//     "wayPoints":[{"type":1|2,"pointIndex":…}],           (1 = get in, 2 = get off)
//     "positions":[{"lat":…,"lng":…,"time":ms,"routeId":"…","pointIndex":…,"attachLat":…,"attachLng":…}]}}
package com.tencent.map.lssupport.utils;

import com.tencent.map.lssupport.bean.TLSBDriverPosition;
import com.tencent.map.lssupport.bean.TLSBOrder;
import com.tencent.map.lssupport.bean.TLSBPosition;
import com.tencent.map.lssupport.bean.TLSBRoute;
import com.tencent.map.lssupport.bean.TLSBRouteTrafficItem;
import com.tencent.map.lssupport.bean.TLSBWayPoint;
import com.tencent.map.lssupport.bean.TLSLatlng;
import com.tencent.map.lssupport.protocol.RouteManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class Util {

    private Util() {
    }

    private static JSONObject result(String json) {
        try {
            JSONObject root = new JSONObject(json);
            JSONObject result = root.optJSONObject("result");
            return result != null ? result : root;
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public static TLSBOrder getOrderFromJson(int account, String json) {
        TLSBOrder order = new TLSBOrder();
        JSONObject item = result(json).optJSONObject("order");
        if (item != null) {
            order.setOrderId(item.optString("orderId"));
            order.setOrderType(item.optInt("orderType"));
            order.setOrderStatus(item.optInt("orderStatus"));
        }
        return order;
    }

    public static RouteManager getRouteFromJson(int account, TLSBOrder order, String json) {
        RouteManager manager = new RouteManager(account);
        JSONObject result = result(json);
        JSONArray routes = result.optJSONArray("routes");
        for (int i = 0; routes != null && i < routes.length(); i++) {
            JSONObject item = routes.optJSONObject(i);
            if (item == null) {
                continue;
            }
            List<TLSLatlng> points = new ArrayList<>();
            JSONArray pointList = item.optJSONArray("points");
            for (int j = 0; pointList != null && j < pointList.length(); j++) {
                JSONObject point = pointList.optJSONObject(j);
                if (point != null) {
                    points.add(new TLSLatlng(point.optDouble("lat"), point.optDouble("lng")));
                }
            }
            List<TLSBRouteTrafficItem> traffic = new ArrayList<>();
            JSONArray trafficList = item.optJSONArray("trafficItems");
            for (int j = 0; trafficList != null && j < trafficList.length(); j++) {
                JSONObject t = trafficList.optJSONObject(j);
                if (t != null) {
                    traffic.add(new TLSBRouteTrafficItem(t.optInt("from"), t.optInt("to"), t.optInt("color")));
                }
            }
            TLSBRoute route = manager.addNewRoute()
                    .setRouteId(item.optString("routeId"))
                    .setOrderId(order == null ? null : order.getOrderId())
                    .setPoints(points)
                    .setTrafficItems(traffic)
                    .setRemainingDistance(item.optInt("remainingDistance"))
                    .setRemainingTime(item.optInt("remainingTime"))
                    .setSourceFrom(account);
            if (!points.isEmpty()) {
                route.setStartPosition(points.get(0)).setDestPosition(points.get(points.size() - 1));
            }
        }
        JSONArray wayPoints = result.optJSONArray("wayPoints");
        for (int i = 0; wayPoints != null && i < wayPoints.length(); i++) {
            JSONObject item = wayPoints.optJSONObject(i);
            if (item != null) {
                TLSBWayPoint wayPoint = new TLSBWayPoint();
                wayPoint.setType(item.optInt("type"));
                wayPoint.setPointIndex(item.optInt("pointIndex"));
                manager.getWayPoints().add(wayPoint);
            }
        }
        return manager;
    }

    public static List<TLSBPosition> getPositionsFromJson(String json) {
        List<TLSBPosition> positions = new ArrayList<>();
        JSONArray list = result(json).optJSONArray("positions");
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject item = list.optJSONObject(i);
            if (item == null) {
                continue;
            }
            TLSBDriverPosition position = new TLSBDriverPosition();
            position.setLatitude(item.optDouble("lat"));
            position.setLongitude(item.optDouble("lng"));
            position.setTime(item.optLong("time"));
            position.setRouteId(item.has("routeId") ? item.optString("routeId") : null);
            position.setPointIndex(item.optInt("pointIndex", -1));
            position.setAttachLat(item.optDouble("attachLat", 0));
            position.setAttachLng(item.optDouble("attachLng", 0));
            positions.add(position);
        }
        return positions;
    }
}
