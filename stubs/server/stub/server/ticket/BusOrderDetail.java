package stub.server.ticket;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import stub.server.Call;
import stub.server.Handler;

/**
 * ticket/ queryOrderDetail: the bus order "orderNo" (BusOrderDetailResult: data holds the one order).
 */
final class BusOrderDetail implements Handler {
    @Override
    public Object handle(Call call) throws Exception {
        JsonObject order = BusOrders.order(call.data, call.require("orderNo"));
        JsonArray data = new JsonArray();
        data.add(BusOrders.detail(call.data, order));
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer;
    }
}
