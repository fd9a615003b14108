package stub.server.car;

import com.google.gson.JsonObject;

import stub.server.ApiError;
import stub.server.Call;

/**
 * Stand-in backend, car hailing: binds the chosen member coupon card to an order before it is paid
 * (tyingCouponCard, "orderNo", "couponCardNo", empty for none): kept on the order; only an order that waits for
 * payment (SERVICE_COMPLETED) takes one.
 */
final class TyingCouponCard implements stub.server.Handler {

    @Override
    public Object handle(Call call) throws ApiError {
        JsonObject order = CarStore.requireOrder(call);
        synchronized (order) {
            if (!OrderViews.status(order).equals("SERVICE_COMPLETED")) {
                throw new ApiError("2004", "当前订单无需支付");
            }
            order.addProperty("couponCardNo", call.param("couponCardNo"));
        }
        return null;
    }
}
