package stub.server.car;

import com.google.gson.JsonObject;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.StandInData;

/**
 * Stand-in backend, car hailing: the cancel rule of an order (getCalcCancelRule, "orderNo"), a text: the free cancel
 * time of the order's business (the cancelRule of getCalcRuleV2), whether a driver has taken the order, and what
 * cancelling now costs (doCancel takes no penalty in the stand-in).
 */
final class GetCalcCancelRule implements stub.server.Handler {

    @Override
    public Object handle(Call call) throws ApiError {
        JsonObject order = CarStore.requireOrder(call);
        StringBuilder rule = new StringBuilder(StandInData.text(order, "bizName"))
                .append("：司机接单后").append(CarStore.FREE_CANCEL_MINUTES).append("分钟内可免费取消。");
        if (OrderViews.hasDriver(order)) {
            rule.append("司机已于").append(StandInData.text(order, "acceptTime").substring(11, 16)).append("接单，");
        } else {
            rule.append("当前还没有司机接单，");
        }
        return rule.append("现在取消不收取取消费。").toString();
    }
}
