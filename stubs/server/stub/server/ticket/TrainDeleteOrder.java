package stub.server.ticket;

import com.google.gson.JsonObject;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * train/ order.deleteOrder: hides a cancelled or refunded train order "orderNo" from the order list.
 */
final class TrainDeleteOrder implements Handler {
    @Override
    public Object handle(Call call) throws Exception {
        JsonObject order = TrainOrders.order(call.data, call.require("orderNo"));
        String state = StandInData.text(order, "state");
        if (!"cancelled".equals(state) && !"backed".equals(state)) {
            throw new ApiError("1030004", "当前订单不可删除");
        }
        order.addProperty("deleted", true);
        return new JsonObject();
    }
}
