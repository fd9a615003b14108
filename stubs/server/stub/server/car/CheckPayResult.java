package stub.server.car;

import com.google.gson.JsonObject;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.StandInData;

/**
 * Stand-in backend, car hailing: whether an order is paid (checkOrderStateForPayResult, "orderNo"):
 * CheckOrderStateResult {orderNo, orderState, orderStatus, paid}.
 */
final class CheckPayResult implements stub.server.Handler {

    @Override
    public Object handle(Call call) throws ApiError {
        JsonObject order = CarStore.requireOrder(call);
        JsonObject result = new JsonObject();
        result.addProperty("orderNo", StandInData.text(order, "orderNo"));
        result.addProperty("orderState", OrderViews.state(order));
        result.addProperty("orderStatus", OrderViews.status(order));
        result.addProperty("paid", "COMPLETE".equals(OrderViews.status(order)));
        return result;
    }
}
