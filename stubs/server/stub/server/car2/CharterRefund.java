package stub.server.car2;

import com.google.gson.JsonObject;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * Charter refund of a paid order ("orderNo", state MADE or DISPATCHED): refund_price quotes it (CharterRefundPriceResult:
 * the amount less the provider's cancelFee), refund makes the order REFUNDED.
 */
final class CharterRefund implements Handler {

    private final boolean refund;

    CharterRefund(boolean refund) {
        this.refund = refund;
    }

    @Override
    public Object handle(Call call) throws ApiError {
        JsonObject order = Car2Store.order(call.require("orderNo"));
        synchronized (Car2Store.class) {
            String state = StandInData.text(order, "state");
            if (!"MADE".equals(state) && !"DISPATCHED".equals(state)) {
                throw new ApiError("20023003", "订单当前状态不能退款");
            }
            JsonObject capacity = CharterProducts.capacity(call, StandInData.text(order, "productNo"));
            double amount = Car2Store.number(StandInData.text(order, "amount"));
            double fee = Math.min(amount, capacity == null ? 0 : Car2Store.number(StandInData.text(capacity, "cancelFee")));
            JsonObject r = new JsonObject();
            r.addProperty("orderNo", StandInData.text(order, "orderNo"));
            if (refund) {
                order.addProperty("state", "REFUNDED");
                return r;
            }
            r.addProperty("refundAmount", Car2Store.money(amount - fee));
            r.addProperty("penalty", Car2Store.money(fee));
            return r;
        }
    }
}
