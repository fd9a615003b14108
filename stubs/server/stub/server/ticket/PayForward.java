package stub.server.ticket;

import com.google.gson.JsonObject;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * common/ getPayForwardUrl ("orderId" or "orderNo", "tradeType" APP): where an unpaid order is paid. The stand-in
 * has no web cashier, so the answer carries no forward URL and the app pays on its own pay page (PayForwardResult).
 * An order not waiting for payment -> the code's failure answer.
 */
final class PayForward implements Handler {
    @Override
    public Object handle(Call call) throws Exception {
        String orderNo = call.param("orderId") != null ? call.param("orderId") : call.require("orderNo");
        JsonObject order = TicketData.anyOrder(call.data, orderNo);
        if (order == null) {
            throw new ApiError("1030001", "订单不存在");
        }
        boolean bus = order.has("signId");
        if (bus) {
            BusOrders.settle(order);
        } else {
            TrainOrders.advance(call.data, order);
        }
        if (bus ? !"pending".equals(StandInData.text(order, "state")) : !TrainOrders.unpaid(order)) {
            throw new ApiError("1030002", "订单已支付或已关闭");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("orderNo", orderNo);
        answer.addProperty("bizType", bus ? "TICKET" : "TRAIN");
        answer.addProperty("forwardUrl", "");
        return answer;
    }
}
