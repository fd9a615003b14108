package stub.server.ticket;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * common payment.queryOrderDetail: the payment view of train order "orderId" (or "orderNo"): paid or unpaid,
 * the amount, the pay time limit and the journey (PayQueryOrderDetail).
 */
final class PayQuery implements Handler {
    @Override
    public Object handle(Call call) throws Exception {
        String orderNo = call.param("orderId") != null ? call.param("orderId") : call.require("orderNo");
        JsonObject order = TicketData.anyOrder(call.data, orderNo);
        if (order == null || order.has("signId")) {
            throw new ApiError("1030001", "订单不存在");
        }
        TrainOrders.advance(call.data, order);
        JsonObject detail = TrainOrders.detail(call.data, order);
        JsonObject answer = new JsonObject();
        answer.addProperty("orderNo", orderNo);
        answer.addProperty("payState", order.has("payTime") ? "paid" : "unpaid");
        answer.addProperty("orderState", StandInData.text(order, "state"));
        answer.addProperty("expireTime", StandInData.text(order, "expireTime"));
        answer.addProperty("serverTime", TicketData.now());
        answer.addProperty("payPrice", TicketData.money(TrainOrders.total(order)));
        answer.addProperty("servicePhone", "400-000-0000");
        JsonArray lines = new JsonArray();
        JsonObject line = new JsonObject();
        line.addProperty("startStation", StandInData.text(detail, "startStation"));
        line.addProperty("endStation", StandInData.text(detail, "endStation"));
        line.addProperty("price", StandInData.text(detail, "price"));
        lines.add(line);
        answer.add("lineList", lines);
        return answer;
    }
}
