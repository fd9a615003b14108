package stub.server.car;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.StandInData;

/**
 * Stand-in backend, car hailing: the orders placed in this run (kept in memory) and the computations the hailing
 * operations share — distance, duration and price of a trip from the data file's "carBusinesses", the city of a
 * point from "carCities", the driver of an order from "carDrivers".
 * <p>
 * Order states (orderState / orderStatus, the app's route.OrderState / route.OrderStatus codes):
 * placed UNASSIGN/PLACED, accepted PICK_UP/DISPATCHED, arrived PRE_DRIVER/DISPATCHED, in trip DRIVING/DISPATCHED,
 * finished COMPLETE/SERVICE_COMPLETED (to be paid), paid COMPLETE/COMPLETE, cancelled REVOKED/REVOKED (by the
 * passenger) or DRIVER_REVOKED/REVOKED (by the driver). The driver's side is played by the control call
 * (CarDriver, path stand-in/car/driver).
 */
final class CarStore {

    /** Average speed of a trip in the city (m/s): 30 km/h. */
    static final double SPEED = 30000.0 / 3600.0;
    /** The evaluation template of a hailing trip ("commentTemplates" of the data file). */
    static final String COMMENT_TEMPLATE = "CAR_HAILING_TRIP";
    /** Minutes after the driver takes an order in which the passenger cancels for free. */
    static final int FREE_CANCEL_MINUTES = 3;

    private static final Map<String, JsonObject> ORDERS = new LinkedHashMap<>();
    private static int sequence = 0;

    private CarStore() {
    }

    // ---- orders ----

    static synchronized JsonObject newOrder(String token) {
        sequence++;
        String orderNo = "HL" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date())
                + String.format(Locale.ROOT, "%04d", sequence);
        JsonObject order = new JsonObject();
        order.addProperty("orderNo", orderNo);
        order.addProperty("orderId", "ID" + orderNo);
        order.addProperty("userToken", token == null ? "" : token);
        order.addProperty("orderState", "UNASSIGN");
        order.addProperty("orderStatus", "PLACED");
        order.addProperty("orderTime", now());
        ORDERS.put(orderNo, order);
        return order;
    }

    static synchronized JsonObject order(String orderNo) {
        return orderNo == null ? null : ORDERS.get(orderNo);
    }

    static JsonObject requireOrder(Call call) throws ApiError {
        String orderNo = call.param("orderNo");
        JsonObject order = order(orderNo);
        if (order == null) {
            throw new ApiError("2001", "订单不存在");
        }
        return order;
    }

    /** The orders of a user (token), newest first. */
    static synchronized List<JsonObject> orders(String token) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject order : ORDERS.values()) {
            if (token == null || token.equals(StandInData.text(order, "userToken"))) {
                list.add(0, order);
            }
        }
        return list;
    }

    /** The orders a driver (by phone) has taken. */
    static synchronized int ordersOf(JsonObject driver) {
        int n = 0;
        for (JsonObject order : ORDERS.values()) {
            if (order.has("driver") && StandInData.text(driver, "driverPhone")
                    .equals(StandInData.text(order.getAsJsonObject("driver"), "driverPhone"))) n++;
        }
        return n;
    }

    /** Orders not yet finished, paid or cancelled. */
    static boolean isRunning(JsonObject order) {
        String state = StandInData.text(order, "orderState");
        return !"COMPLETE".equals(state) && !"REVOKED".equals(state) && !"DRIVER_REVOKED".equals(state);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    // ---- data ----

    static JsonObject city(StandInData data, String cityNo) {
        return cityNo == null ? null : data.find("carCities", "cityNo", cityNo);
    }

    static JsonObject business(StandInData data, String bizNo) {
        return bizNo == null ? null : data.find("carBusinesses", "bizNo", bizNo);
    }

    /** The businesses of a city (all businesses when the city is unknown). */
    static List<JsonObject> businesses(StandInData data, String cityNo) {
        List<JsonObject> result = new ArrayList<>();
        JsonObject city = city(data, cityNo);
        JsonArray all = data.list("carBusinesses");
        if (city != null && city.has("businesses")) {
            for (JsonElement item : city.getAsJsonArray("businesses")) {
                JsonObject biz = business(data, StandInData.text(item.getAsJsonObject(), "bizNo"));
                if (biz != null) result.add(biz);
            }
        } else {
            for (JsonElement item : all) result.add(item.getAsJsonObject());
        }
        return result;
    }

    /** The driver who takes the n-th order. */
    static JsonObject driver(StandInData data, int n) {
        JsonArray drivers = data.list("carDrivers");
        if (drivers.size() == 0) return new JsonObject();
        return drivers.get(Math.abs(n) % drivers.size()).getAsJsonObject();
    }

    // ---- trip ----

    static double number(String text) {
        if (text == null || text.isEmpty()) return 0;
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Great-circle distance in metres. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000.0;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /**
     * Trip price (yuan, one decimal), as the price page states the rule: mileage fee + time fee of the business,
     * or its base fee when the two together come to less.
     */
    static double price(JsonObject biz, double metres, double seconds) {
        double mileage = Math.round(biz.get("perKm").getAsDouble() * metres / 100.0) / 10.0;
        double time = Math.round(biz.get("perMinute").getAsDouble() * seconds / 6.0) / 10.0;
        return Math.round(Math.max(biz.get("basePrice").getAsDouble(), mileage + time) * 10) / 10.0;
    }

    static String text(double value) {
        if (value == Math.rint(value)) return String.valueOf((long) value);
        return String.valueOf(value);
    }

    /** The two ends of a trip as the track the app draws ([{lng, lat}]). */
    static JsonArray path(double fromLat, double fromLng, double toLat, double toLng) {
        JsonArray path = new JsonArray();
        int steps = 4;
        for (int i = 0; i <= steps; i++) {
            JsonObject point = new JsonObject();
            point.addProperty("lng", text(fromLng + (toLng - fromLng) * i / steps));
            point.addProperty("lat", text(fromLat + (toLat - fromLat) * i / steps));
            path.add(point);
        }
        return path;
    }
}
