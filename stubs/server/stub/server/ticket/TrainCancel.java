package stub.server.ticket;

import com.google.gson.JsonObject;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * train/ order.cancelOrder: cancels the train order "orderNo" while it is unpaid, or a paid grab order still
 * grabbing (its payment goes back); its seats are freed. Other states -> the code's failure answer.
 */
final class TrainCancel implements Handler {
    @Override
    public Object handle(Call call) throws Exception {
        JsonObject order = TrainOrders.order(call.data, call.require("orderNo"));
        synchronized (call.data) {
            String state = StandInData.text(order, "state");
            if (!TrainOrders.unpaid(order) && !"grabing".equals(state) && !"booking".equals(state)) {
                throw new ApiError("1030003", "订单当前状态无法取消");
            }
            order.addProperty("state", "cancelled");
            TrainOrders.ticketsTo(order, "grabing".equals(state) ? "grab_cancelled" : "cancelled");
        }
        return new JsonObject();
    }
}
