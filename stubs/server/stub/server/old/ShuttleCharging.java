package stub.server.old;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;

import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * shuttle/charging: getAutoRefundFee ("productNum": the paid amount, and a fee of 20% when the car is
 * due within two hours, else none) and getAutoShuttlePrice (riders "personNum" between the start and
 * end coordinates: carpool and not-carpool prices).
 */
final class ShuttleCharging implements Handler {
    @Override
    public Object handle(Call call) throws Exception {
        String op = ShuttleAnswer.operation(call);
        JsonObject body = ShuttleAnswer.body(call);
        if ("getAutoShuttlePrice".equals(op)) {
            JsonObject from = point(StandInData.text(body, "startLat"), StandInData.text(body, "startLon"));
            JsonObject to = point(StandInData.text(body, "endLat"), StandInData.text(body, "endLon"));
            int riders = Integer.parseInt(StandInData.text(body, "personNum") == null ? "1" : StandInData.text(body, "personNum"));
            JsonObject answer = new JsonObject();
            answer.addProperty("notCarpoolPayPrice", String.valueOf(ShuttlePassengerOrder.price(from, to, riders, false)));
            answer.addProperty("carpoolPayPrice", String.valueOf(ShuttlePassengerOrder.price(from, to, riders, true)));
            answer.addProperty("notCarpoolDiscountPrice", "0");
            answer.addProperty("carpoolDiscountPrice", "0");
            return ShuttleAnswer.ok(answer);
        }
        if ("getAutoRefundFee".equals(op)) {
            JsonObject user = ShuttleAnswer.user(call);
            JsonObject order = call.data.find("shuttleOrders", "productNum", StandInData.text(body, "productNum"));
            if (order == null || !StandInData.text(user, "userNo").equals(StandInData.text(order, "userNo"))) {
                return ShuttleAnswer.fail("S404", "订单不存在");
            }
            int paid = Integer.parseInt(ShuttlePassengerOrder.info(call, order).get("payAmount").getAsString());
            long minutes = ChronoUnit.MINUTES.between(LocalDateTime.now(),
                    LocalDateTime.parse(StandInData.text(order, "useCarTime"), OldData.TIME));
            int fee = minutes < 120 ? Math.round(paid * 0.2f) : 0;
            JsonObject answer = new JsonObject();
            answer.addProperty("fee", String.valueOf(fee));
            answer.addProperty("payPrice", String.valueOf(paid));
            answer.addProperty("refundPrice", String.valueOf(paid - fee));
            answer.addProperty("orderNum", StandInData.text(order, "orderId"));
            return ShuttleAnswer.ok(answer);
        }
        return ShuttleAnswer.fail("S405", "stand-in: no shuttle operation " + op);
    }

    static JsonObject point(String lat, String lng) {
        JsonObject p = new JsonObject();
        p.addProperty("lat", Double.parseDouble(lat == null ? "0" : lat));
        p.addProperty("lng", Double.parseDouble(lng == null ? "0" : lng));
        return p;
    }
}
