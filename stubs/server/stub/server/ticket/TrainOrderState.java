package stub.server.ticket;

import com.google.gson.JsonObject;

import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * train/ order.queryOrderState: the state of train order "orderNo" after its next step (OrderState).
 */
final class TrainOrderState implements Handler {
    @Override
    public Object handle(Call call) throws Exception {
        JsonObject order = TrainOrders.order(call.data, call.require("orderNo"));
        String state = StandInData.text(order, "state");
        JsonObject answer = new JsonObject();
        answer.addProperty("orderNo", StandInData.text(order, "orderNo"));
        answer.addProperty("orderState", state);
        answer.addProperty("message", "book_succeed".equals(state) ? "占座成功，请尽快支付" : "");
        return answer;
    }
}
