package stub.server.car2;

import com.google.gson.JsonObject;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * Control call stand-in/car2/pay (path only, JSON body {"orderNo": …}): the cashier's notice that an intercity,
 * hire or charter order was paid, which only a test's own call sends. An unpaid (PLACED) order becomes MADE (to
 * travel; a charter order: to be dispatched); without this call every order stays unpaid.
 */
final class Car2Pay implements Handler {
    @Override
    public Object handle(Call call) throws ApiError {
        JsonObject order = Car2Store.order(call.require("orderNo"));
        synchronized (Car2Store.class) {
            if (!"PLACED".equals(StandInData.text(order, "state"))) {
                throw new ApiError("20023003", "订单当前状态不能支付");
            }
            order.addProperty("state", "MADE");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("orderNo", StandInData.text(order, "orderNo"));
        answer.addProperty("state", StandInData.text(order, "state"));
        return answer;
    }
}
