package stub.server.ticket;

import stub.server.Call;
import stub.server.Handler;

/**
 * train/ order.queryOrderDetail: the train order "orderNo" (or "orderId") (TrainOrder).
 */
final class TrainOrderDetail implements Handler {
    @Override
    public Object handle(Call call) throws Exception {
        String orderNo = call.param("orderNo");
        if (orderNo == null || orderNo.isEmpty()) {
            orderNo = call.require("orderId");
        }
        return TrainOrders.detail(call.data, TrainOrders.order(call.data, orderNo));
    }
}
