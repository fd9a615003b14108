package stub.server.car;

import stub.server.ApiError;
import stub.server.Call;

/** Stand-in backend, car hailing: the detail of an order (getOrderDetail, "orderNo"). */
final class GetOrderDetail implements stub.server.Handler {

    @Override
    public Object handle(Call call) throws ApiError {
        return OrderViews.detail(CarStore.requireOrder(call));
    }
}
