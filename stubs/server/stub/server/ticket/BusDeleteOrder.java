package stub.server.ticket;

import com.google.gson.JsonObject;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * ticket/ deleteOrder: hides a closed, refunded or completed bus order "orderNo" from the order list.
 */
final class BusDeleteOrder implements Handler {
    @Override
    public Object handle(Call call) throws Exception {
        JsonObject order = BusOrders.order(call.data, call.require("orderNo"));
        String state = StandInData.text(order, "state");
        if (!"failed".equals(state) && !"give_back_ticket".equals(state) && !"completed".equals(state)) {
            throw new ApiError("1030004", "当前订单不可删除");
        }
        order.addProperty("deleted", true);
        return new JsonObject();
    }
}
