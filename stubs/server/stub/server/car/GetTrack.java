package stub.server.car;

import com.google.gson.JsonObject;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.StandInData;

/**
 * Stand-in backend, car hailing: the track of an order (getTrack, "orderNo", "trackType"): the straight path from
 * the start to the end point once the trip has started (and the order has an end), else none. OrderTrackResult {orderNo, routes:[{lng, lat}]}.
 */
final class GetTrack implements stub.server.Handler {

    @Override
    public Object handle(Call call) throws ApiError {
        JsonObject order = CarStore.requireOrder(call);
        JsonObject result = new JsonObject();
        result.addProperty("orderNo", StandInData.text(order, "orderNo"));
        if (order.has("startTime") && order.has("endLat")) {
            result.add("routes", CarStore.path(order.get("startLat").getAsDouble(), order.get("startLng").getAsDouble(),
                    order.get("endLat").getAsDouble(), order.get("endLng").getAsDouble()));
        } else {
            result.add("routes", new com.google.gson.JsonArray());
        }
        return result;
    }
}
