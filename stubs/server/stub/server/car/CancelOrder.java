package stub.server.car;

import com.google.gson.JsonObject;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.StandInData;

/**
 * Stand-in backend, car hailing: the passenger cancels an order ("orderNo"): cancelApply only tells what a cancel
 * would cost (no penalty in the stand-in), doCancel cancels (REVOKED / REVOKED). A finished or cancelled order
 * cannot be cancelled (code "2003"). Answer QuickCancelResult {orderNo, refundAmount, penalty, cancelTip, needConfirm}.
 */
final class CancelOrder implements stub.server.Handler {

    private final boolean confirm;

    CancelOrder(boolean confirm) {
        this.confirm = confirm;
    }

    @Override
    public Object handle(Call call) throws ApiError {
        JsonObject order = CarStore.requireOrder(call);
        if (!CarStore.isRunning(order)) {
            throw new ApiError("2003", "订单已结束，不能取消");
        }
        if (confirm) {
            synchronized (order) {
                order.addProperty("orderState", "REVOKED");
                order.addProperty("orderStatus", "REVOKED");
                order.addProperty("cancelTime", CarStore.now());
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("orderNo", StandInData.text(order, "orderNo"));
        result.addProperty("refundAmount", "0");
        result.addProperty("penalty", "0");
        result.addProperty("cancelTip", confirm ? "订单已取消" : (OrderViews.hasDriver(order) ? "司机正在赶来，确定要取消吗？" : "正在为您寻找车辆"));
        result.addProperty("needConfirm", !confirm);
        return result;
    }
}
