package stub.server.ticket;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * ticket/ unlock: cancels the unpaid bus order "orderNo" (failed); its seats go back. A paid order cannot be.
 */
final class BusUnlock implements Handler {
    @Override
    public Object handle(Call call) throws Exception {
        JsonObject order = BusOrders.order(call.data, call.require("orderNo"));
        synchronized (call.data) {
            if (!"pending".equals(StandInData.text(order, "state"))) {
                throw new ApiError("1030003", "订单已支付或已关闭，无法取消");
            }
            order.addProperty("state", "failed");
            for (JsonElement t : order.getAsJsonArray("tickets")) {
                t.getAsJsonObject().addProperty("state", "cancelled");
            }
        }
        return new JsonObject();
    }
}
