package stub.server.ticket;

import com.google.gson.JsonObject;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * Control call stand-in/ticket/pay (path only, JSON body {"orderNo": …, "channel": …}): the payment provider's
 * notice that the order was paid, which only a test's own call sends: a bus order becomes sell_succeed, a train
 * order issueing (a grab order grabing), an errand refund's fee order paid (its refund done). Without it every
 * order stays unpaid.
 */
final class PayControl implements Handler {
    @Override
    public Object handle(Call call) throws Exception {
        String orderNo = call.require("orderNo");
        String channel = call.param("channel") == null ? "ALIPAY" : call.param("channel");
        synchronized (call.data) {
            JsonObject errand = call.data.find(BusErrandOrder.ERRANDS, "orderNo", orderNo);
            if (errand != null) {
                return BusErrandOrder.paid(call.data, errand);
            }
            JsonObject order = TicketData.anyOrder(call.data, orderNo);
            if (order == null) {
                throw new ApiError("1030001", "订单不存在");
            }
            if (order.has("signId")) {
                BusOrders.pay(order, channel);
            } else {
                TrainOrders.pay(call.data, order, channel);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("orderNo", orderNo);
            answer.addProperty("state", StandInData.text(order, "state"));
            return answer;
        }
    }
}
