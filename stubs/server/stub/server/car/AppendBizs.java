package stub.server.car;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import stub.server.ApiError;
import stub.server.Call;

/**
 * Stand-in backend, car hailing: adds car types to an order still waiting for a driver (appendBizs, orderNo,
 * tradeTypeNos [bizNo]); the order detail then calls them too. A type the data file doesn't know is left out; an
 * order no longer waiting gets code "2011".
 */
final class AppendBizs implements stub.server.Handler {

    @Override
    public Object handle(Call call) throws ApiError {
        JsonObject order = CarStore.requireOrder(call);
        JsonElement types = call.bodyObject().get("tradeTypeNos");
        synchronized (order) {
            if (!"UNASSIGN".equals(OrderViews.state(order))) {
                throw new ApiError("2011", "订单已不在等待接单");
            }
            if (!order.has("appendBiz")) order.add("appendBiz", new JsonArray());
            JsonArray appended = order.getAsJsonArray("appendBiz");
            if (types != null && types.isJsonArray()) {
                for (JsonElement type : types.getAsJsonArray()) {
                    JsonPrimitive bizNo = new JsonPrimitive(type.getAsString());
                    if (CarStore.business(call.data, bizNo.getAsString()) != null && !appended.contains(bizNo)) {
                        appended.add(bizNo);
                    }
                }
            }
        }
        return null;
    }
}
