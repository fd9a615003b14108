package stub.server.car;

import com.google.gson.JsonObject;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.StandInData;

/**
 * Stand-in backend, car hailing: the passenger changes the destination of a running trip (orderNo, toAddress,
 * toAddressDetail, toLat, toLng, toCityNo). applyChangeToAddress prices the trip start → new end (as place does);
 * changeToAddress makes the change: the order gets the new end and price, and when the new price is above the one
 * agreed so far the difference is to be prepaid (needPrepaid, prepayAmount, prepayOrderNo). Answer ApplyResult
 * {orderNo, orderId, tradeType, prePrice, needPrepaid, prepayAmount, prepayOrderNo}. A trip that is over cannot be
 * changed (code "2009").
 */
final class ChangeDestination implements stub.server.Handler {

    private final boolean change;

    ChangeDestination(boolean change) {
        this.change = change;
    }

    @Override
    public Object handle(Call call) throws ApiError {
        JsonObject order = CarStore.requireOrder(call);
        if (!CarStore.isRunning(order)) {
            throw new ApiError("2009", "行程已结束，不能修改目的地");
        }
        double toLat = CarStore.number(call.require("toLat"));
        double toLng = CarStore.number(call.require("toLng"));
        JsonObject result = new JsonObject();
        synchronized (order) {
            JsonObject biz = CarStore.business(call.data, StandInData.text(order, "bizNo"));
            double metres = CarStore.distance(order.get("startLat").getAsDouble(), order.get("startLng").getAsDouble(), toLat, toLng) * 1.3;
            double seconds = metres / CarStore.SPEED;
            double amount = CarStore.price(biz, metres, seconds);
            double agreed = order.get("amount").getAsDouble();
            result.addProperty("orderNo", StandInData.text(order, "orderNo"));
            result.addProperty("orderId", StandInData.text(order, "orderId"));
            result.addProperty("tradeType", StandInData.text(order, "bizNo"));
            result.addProperty("prePrice", CarStore.text(amount));
            result.addProperty("prepayAmount", order.has("prepaid") ? StandInData.text(order, "prepaid") : "0");
            result.addProperty("needPrepaid", false);
            if (change) {
                order.addProperty("endAddress", call.param("toAddress"));
                order.addProperty("endLat", toLat);
                order.addProperty("endLng", toLng);
                order.addProperty("distance", Math.round(metres));
                order.addProperty("duration", Math.round(seconds));
                order.addProperty("amount", amount);
                if (amount > agreed) {
                    String prepayOrderNo = "PP" + StandInData.text(order, "orderNo") + System.nanoTime() % 10000;
                    order.addProperty("prepayOrderNo", prepayOrderNo);
                    result.addProperty("needPrepaid", true);
                    result.addProperty("prepayAmount", CarStore.text(Math.round((amount - agreed) * 10) / 10.0));
                    result.addProperty("prepayOrderNo", prepayOrderNo);
                }
            }
        }
        return result;
    }
}
