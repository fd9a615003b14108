package stub.server.car;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import stub.server.Call;
import stub.server.Reply;

/**
 * Stand-in backend, map web service ws/tls/v1/passenger/pull (the live driver sync of the Tencent stand-in, see
 * com.tencent.map.lssupport.utils.Util), order_id = the order number: the driver's position and the route left, from
 * the order's state. Accepted (PICK_UP): the driver 1 km north of the start, the route driver → start; arrived: at
 * the start; in trip (DRIVING): half way, the route → end. Remaining distance (m) and time (min) at the stand-in's
 * speed. An order without a driver (or unknown) has no positions and no routes.
 */
final class PassengerPull implements stub.server.Handler {

    @Override
    public Object handle(Call call) {
        JsonObject order = CarStore.order(call.param("order_id"));
        JsonObject result = new JsonObject();
        JsonObject info = new JsonObject();
        info.addProperty("orderId", call.param("order_id"));
        info.addProperty("orderType", 0);
        result.add("order", info);
        JsonArray routes = new JsonArray();
        JsonArray positions = new JsonArray();
        if (order != null && OrderViews.hasDriver(order)) {
            String state = OrderViews.state(order);
            double startLat = order.get("startLat").getAsDouble();
            double startLng = order.get("startLng").getAsDouble();
            // a help-old order booked with a start only: the trip heads nowhere yet
            double endLat = order.has("endLat") ? order.get("endLat").getAsDouble() : startLat;
            double endLng = order.has("endLng") ? order.get("endLng").getAsDouble() : startLng;
            double[] driver;
            double[] target;
            if ("PICK_UP".equals(state)) {
                driver = new double[]{startLat + 0.009, startLng};
                target = new double[]{startLat, startLng};
            } else if ("PRE_DRIVER".equals(state)) {
                driver = new double[]{startLat, startLng};
                target = driver;
            } else if ("DRIVING".equals(state)) {
                driver = new double[]{(startLat + endLat) / 2, (startLng + endLng) / 2};
                target = new double[]{endLat, endLng};
            } else {
                driver = null;
                target = null;
            }
            info.addProperty("orderStatus", "DRIVING".equals(state) ? 3 : 2);
            if (driver != null) {
                JsonObject route = new JsonObject();
                route.addProperty("routeId", call.param("order_id") + "-" + state);
                JsonArray points = new JsonArray();
                points.add(point(driver[0], driver[1]));
                points.add(point(target[0], target[1]));
                route.add("points", points);
                double metres = CarStore.distance(driver[0], driver[1], target[0], target[1]);
                route.addProperty("remainingDistance", Math.round(metres));
                route.addProperty("remainingTime", Math.round(metres / CarStore.SPEED / 60));
                route.add("trafficItems", new JsonArray());
                routes.add(route);
                JsonObject position = point(driver[0], driver[1]);
                position.addProperty("time", System.currentTimeMillis());
                position.addProperty("routeId", route.get("routeId").getAsString());
                position.addProperty("pointIndex", 0);
                position.addProperty("attachLat", driver[0]);
                position.addProperty("attachLng", driver[1]);
                positions.add(position);
            }
        }
        result.add("routes", routes);
        result.add("wayPoints", new JsonArray());
        result.add("positions", positions);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 0);
        answer.addProperty("message", "");
        answer.add("result", result);
        return new Reply.Raw(answer);
    }

    private static JsonObject point(double lat, double lng) {
        JsonObject point = new JsonObject();
        point.addProperty("lat", lat);
        point.addProperty("lng", lng);
        return point;
    }
}
