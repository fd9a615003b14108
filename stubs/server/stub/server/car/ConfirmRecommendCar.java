package stub.server.car;

import com.google.gson.JsonObject;

import stub.server.ApiError;
import stub.server.Call;

/**
 * Stand-in backend, car hailing: the passenger's answer to a recommended car (confirmRecommendCar, orderNo,
 * vehicleNo, state "confirmed" / "refused"). Confirmed: the recommended driver takes the order (PICK_UP /
 * DISPATCHED); refused: the order keeps waiting. Either way the recommendation is gone. Without a recommendation of
 * that car for a waiting order: code "2010".
 */
final class ConfirmRecommendCar implements stub.server.Handler {

    @Override
    public Object handle(Call call) throws ApiError {
        JsonObject order = CarStore.requireOrder(call);
        synchronized (order) {
            JsonObject car = order.has("recommendCar") ? order.getAsJsonObject("recommendCar") : null;
            if (car == null || !"UNASSIGN".equals(OrderViews.state(order))
                    || !car.get("vehicleNo").getAsString().equals(call.param("vehicleNo"))) {
                throw new ApiError("2010", "推荐车辆已失效");
            }
            order.remove("recommendCar");
            if ("confirmed".equals(call.param("state"))) {
                order.add("driver", car.getAsJsonObject("driver").deepCopy());
                order.addProperty("orderState", "PICK_UP");
                order.addProperty("orderStatus", "DISPATCHED");
                order.addProperty("acceptTime", CarStore.now());
            }
        }
        return null;
    }
}
