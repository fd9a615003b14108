package stub.server.ticket;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * train/ ticket.refundProBarQuery: the refund progress of ticket "ticketNo", else of the first refunded ticket
 * of order "orderNo" (RefundInfo).
 */
final class TrainRefundProgress implements Handler {
    @Override
    public Object handle(Call call) throws Exception {
        String ticketNo = call.param("ticketNo");
        if (ticketNo != null && !ticketNo.isEmpty()) {
            JsonObject[] found = TrainTickets.find(call, ticketNo);
            TrainOrders.advance(call.data, found[0]);
            if (found[1].has("refundApplyTime")) {
                return TrainOrders.refundInfo(found[1]);
            }
        } else {
            JsonObject order = TrainOrders.order(call.data, call.require("orderNo"));
            for (JsonElement e : order.getAsJsonArray("tickets")) {
                if (e.getAsJsonObject().has("refundApplyTime")) {
                    return TrainOrders.refundInfo(e.getAsJsonObject());
                }
            }
        }
        throw new ApiError("2040004", "暂无退款进度");
    }
}
