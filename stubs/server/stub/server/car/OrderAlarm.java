package stub.server.car;

import com.google.gson.JsonObject;

import stub.server.ApiError;
import stub.server.Call;

/**
 * Stand-in backend, car hailing: the passenger's one-tap police alarm on a trip (orderAlarm: orderNo, tradeType,
 * address, longitude, latitude): kept on the order as "alarms" (the control call's order detail shows them).
 */
final class OrderAlarm implements stub.server.Handler {

    @Override
    public Object handle(Call call) throws ApiError {
        JsonObject order = CarStore.requireOrder(call);
        JsonObject alarm = call.bodyObject().deepCopy();
        alarm.addProperty("alarmTime", CarStore.now());
        synchronized (order) {
            if (!order.has("alarms")) order.add("alarms", new com.google.gson.JsonArray());
            order.getAsJsonArray("alarms").add(alarm);
        }
        return null;
    }
}
