package stub.server.car;

import com.google.gson.JsonObject;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.StandInData;

/**
 * Stand-in backend, car hailing: starts paying an order (createPayment, "orderId" = the order number or id,
 * "tradeType", "payChannel", "payTradeType"): the amount due and a pay code valid for 15 minutes
 * {orderNo, amount, codeUrl, expireTime}. The stand-in takes no money: the order stays unpaid until a test's own
 * control call (stand-in/car/driver, action "pay") says it is paid.
 */
final class CreatePayment implements stub.server.Handler {

    @Override
    public Object handle(Call call) throws ApiError {
        String id = call.require("orderId");
        JsonObject order = CarStore.order(id);
        if (order == null) {
            for (JsonObject o : CarStore.orders(null)) {
                if (id.equals(StandInData.text(o, "orderId"))) order = o;
            }
        }
        if (order == null) {
            throw new ApiError("2001", "订单不存在");
        }
        JsonObject result = new JsonObject();
        result.addProperty("orderNo", StandInData.text(order, "orderNo"));
        result.addProperty("amount", CarStore.text(order.get("amount").getAsDouble()));
        result.addProperty("codeUrl", "stand-in-pay:" + StandInData.text(order, "orderNo"));
        result.addProperty("expireTime", System.currentTimeMillis() + 15 * 60 * 1000L);
        return result;
    }
}
