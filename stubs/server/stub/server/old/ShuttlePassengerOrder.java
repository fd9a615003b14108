package stub.server.old;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * shuttle/passengerOrder: getBookingOrderList, getBookingOrderDetail ("productNum") and backOrder
 * (cancel) of the signed-in user's shuttle orders (data list "shuttleOrders": productNum, userNo,
 * orderId, state, startPlaceNo, endStationNo, numbers, carpool, useCarTime). The price is computed
 * from the distance.
 */
final class ShuttlePassengerOrder implements Handler {
    @Override
    public Object handle(Call call) throws Exception {
        String op = ShuttleAnswer.operation(call);
        JsonObject body = ShuttleAnswer.body(call);
        JsonObject user;
        try {
            user = ShuttleAnswer.user(call);
        } catch (ApiError e) {
            return ShuttleAnswer.fail(e.code, e.getMessage());
        }
        String userNo = StandInData.text(user, "userNo");
        if ("getBookingOrderList".equals(op)) {
            JsonArray list = new JsonArray();
            for (JsonObject order : call.data.filter("shuttleOrders", o -> userNo.equals(StandInData.text(o, "userNo")))) {
                JsonObject item = info(call, order);
                // a booked shuttle ("auto", OrderCreateType.SHUTTLE); "shuttle" is a bus ticket's pick-up / take-off
                item.addProperty("orderType", "auto");
                item.addProperty("orderNum", StandInData.text(order, "orderId"));
                item.addProperty("time", StandInData.text(order, "useCarTime"));
                // a booked shuttle leaves at its booked time (ShiftType FIXED)
                item.addProperty("schType", "0");
                // the list's states (ShuttleOrderState): an order ended otherwise (backed, refuse) is "closed"
                if (!List.of("pay", "assigned", "completed").contains(StandInData.text(order, "state"))) {
                    item.addProperty("state", "closed");
                }
                list.add(item);
            }
            JsonObject answer = new JsonObject();
            answer.add("list", list);
            answer.addProperty("total", String.valueOf(list.size()));
            answer.addProperty("pages", "1");
            answer.addProperty("pageNum", "1");
            return ShuttleAnswer.ok(answer);
        }
        JsonObject order = call.data.find("shuttleOrders", "productNum", StandInData.text(body, "productNum"));
        if (order == null || !userNo.equals(StandInData.text(order, "userNo"))) {
            return ShuttleAnswer.fail("S404", "订单不存在");
        }
        if ("getBookingOrderDetail".equals(op)) {
            JsonObject answer = new JsonObject();
            answer.add("orderInfo", info(call, order));
            JsonArray comments = ShuttleComment.comments(call, order);
            answer.addProperty("commentState", comments.size() > 0 ? "1" : "0");
            answer.add("commentInfo", comments);
            return ShuttleAnswer.ok(answer);
        }
        if ("backOrder".equals(op)) {
            String state = StandInData.text(order, "state");
            if (!"pay".equals(state) && !"assigned".equals(state)) {
                return ShuttleAnswer.fail("S201", "当前状态不能取消");
            }
            order.addProperty("state", "backed");
            return ShuttleAnswer.ok(null);
        }
        return ShuttleAnswer.fail("S405", "stand-in: no shuttle operation " + op);
    }

    /** Price in yuan: 2 yuan a km of straight line (at least 20) for each rider, carpool at 80%. */
    static int price(JsonObject from, JsonObject to, int riders, boolean carpool) {
        int each = Math.max(20, (int) Math.round(OldData.km(from, to) * 2));
        return carpool ? (int) Math.round(each * riders * 0.8) : each * riders;
    }

    /**
     * BookingOrderDetail.OrderInfo (and BookingOrderList.ShuttleOrder) of an order: its points are a
     * place and a station of the data file, or (a booking of placeOrder) its own named points.
     */
    static JsonObject info(Call call, JsonObject order) {
        JsonObject from = order.has("startPlaceNo")
                ? call.data.find("places", "placeNo", StandInData.text(order, "startPlaceNo")) : named(order, "start");
        JsonObject to = order.has("endStationNo")
                ? call.data.find("stations", "stationNo", StandInData.text(order, "endStationNo")) : named(order, "end");
        int riders = Integer.parseInt(StandInData.text(order, "numbers"));
        boolean carpool = "1".equals(StandInData.text(order, "carpool"));
        JsonObject addr = new JsonObject();
        addr.addProperty("productNum", StandInData.text(order, "productNum"));
        addr.addProperty("startPlace", StandInData.text(from, "title"));
        addr.addProperty("startAddr", StandInData.text(from, "address"));
        addr.addProperty("onLatitude", StandInData.text(from, "lat"));
        addr.addProperty("onLongitude", StandInData.text(from, "lng"));
        addr.addProperty("endPlace", StandInData.text(to, "stationName"));
        addr.addProperty("endAddr", StandInData.text(to, "address"));
        addr.addProperty("offLatitude", StandInData.text(to, "lat"));
        addr.addProperty("offLongitude", StandInData.text(to, "lng"));
        addr.addProperty("miles", String.valueOf(Math.round(OldData.km(from, to) * 1.3)));
        JsonObject orderDto = new JsonObject();
        orderDto.addProperty("orderId", StandInData.text(order, "orderId"));
        orderDto.addProperty("amount", String.valueOf(price(from, to, riders, carpool)));
        JsonObject info = new JsonObject();
        info.add("shuttleAddr", addr);
        info.add("orderDto", orderDto);
        info.addProperty("productNum", StandInData.text(order, "productNum"));
        info.addProperty("state", StandInData.text(order, "state"));
        info.addProperty("useCarTime", StandInData.text(order, "useCarTime"));
        info.addProperty("numbers", String.valueOf(riders));
        info.addProperty("carpool", carpool ? "1" : "0");
        info.addProperty("payAmount", String.valueOf(price(from, to, riders, carpool)));
        info.addProperty("phone", StandInData.text(order, "phone"));
        info.addProperty("contactPerson", StandInData.text(order, "contactPerson"));
        info.addProperty("servicePhone", "400-000-0000");
        info.addProperty("isCallPhone", "assigned".equals(StandInData.text(order, "state")) ? "1" : "0");
        info.addProperty("startAddr", StandInData.text(from, "address"));
        info.addProperty("endAddr", StandInData.text(to, "address"));
        // the car and driver of an order that has one
        for (String field : new String[]{"driverName", "driverPhone", "carNo", "carName", "completedAt", "callPhoneTime"}) {
            if (order.has(field)) {
                info.addProperty(field, StandInData.text(order, field));
            }
        }
        return info;
    }

    /** A booked point (prefix "start" or "end": Place, Lat, Lng) as a place or station entry. */
    private static JsonObject named(JsonObject order, String prefix) {
        JsonObject point = ShuttleCharging.point(StandInData.text(order, prefix + "Lat"), StandInData.text(order, prefix + "Lng"));
        point.addProperty("title", StandInData.text(order, prefix + "Place"));
        point.addProperty("stationName", StandInData.text(order, prefix + "Place"));
        point.addProperty("address", StandInData.text(order, prefix + "Place"));
        return point;
    }
}
