package stub.server.car;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import stub.server.ApiError;
import stub.server.Call;

/**
 * Stand-in backend, car hailing: the passenger's one-tap police alarm on a trip (orderAlarm: orderNo, tradeType,
 * address, longitude, latitude): kept on the order as "alarms" (the control call's order detail shows them). An
 * alarm with no order (the home's SOS with no trip running) is kept as sent: the place it is sent from and its user.
 */
final class OrderAlarm implements stub.server.Handler {

    private static final List<JsonObject> ALARMS = new ArrayList<>();

    @Override
    public Object handle(Call call) throws ApiError {
        JsonObject alarm = call.bodyObject().deepCopy();
        alarm.addProperty("alarmTime", CarStore.now());
        String orderNo = call.param("orderNo");
        if (orderNo == null || orderNo.isEmpty()) {
            synchronized (ALARMS) {
                ALARMS.add(alarm);
            }
            return null;
        }
        JsonObject order = CarStore.requireOrder(call);
        synchronized (order) {
            if (!order.has("alarms")) order.add("alarms", new com.google.gson.JsonArray());
            order.getAsJsonArray("alarms").add(alarm);
        }
        return null;
    }
}
