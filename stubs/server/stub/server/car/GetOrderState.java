package stub.server.car;

import stub.server.ApiError;
import stub.server.Call;

/**
 * Stand-in backend, car hailing: the heartbeat of a running order (getOrderState, "orderNo"; the passenger's
 * position is sent too): the order's current state as CarOrderInfo.
 */
final class GetOrderState implements stub.server.Handler {

    @Override
    public Object handle(Call call) throws ApiError {
        return OrderViews.heartbeat(CarStore.requireOrder(call));
    }
}
