package stub.server.car;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import stub.server.Call;

/**
 * Stand-in backend, car hailing: the passenger's running order (getProgressOrder), newest first; no body when
 * there is none.
 */
final class GetProgressOrder implements stub.server.Handler {

    @Override
    public Object handle(Call call) {
        for (JsonObject order : CarStore.orders(call.userToken())) {
            boolean toPay = "SERVICE_COMPLETED".equals(OrderViews.status(order));
            if (CarStore.isRunning(order) || toPay) {
                return OrderViews.running(order);
            }
        }
        return JsonNull.INSTANCE;
    }
}
