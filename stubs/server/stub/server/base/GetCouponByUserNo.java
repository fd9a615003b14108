package stub.server.base;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * Stand-in backend, op coupon/getCouponByUserNo (gateway/activity): the logged-in user's coupons of the data file
 * ("coupons" with the user's userNo) in the requested state (ACTIVITY = usable) and, when given, for the trade type;
 * one page (pageNum from 1, pageSize). Answer Coupon (list of CouponItem).
 */
public class GetCouponByUserNo implements Handler {

    @Override
    public Object handle(Call call) throws ApiError {
        JsonObject user = Accounts.user(call);
        String userNo = StandInData.text(user, "userNo");
        String state = call.param("state");
        String tradeType = call.param("tradeType");
        int pageNum = Math.max(1, Coupons.number(call.param("pageNum"), 1));
        int pageSize = Math.max(1, Coupons.number(call.param("pageSize"), 10));
        JsonArray list = new JsonArray();
        int index = 0;
        for (JsonElement item : call.data.list("coupons")) {
            JsonObject coupon = item.getAsJsonObject();
            if (!userNo.equals(StandInData.text(coupon, "userNo"))) {
                continue;
            }
            if (state != null && !state.isEmpty() && !state.equals(StandInData.text(coupon, "state"))) {
                continue;
            }
            if (tradeType != null && !tradeType.isEmpty() && !Coupons.forTrade(coupon, tradeType)) {
                continue;
            }
            if (index >= (pageNum - 1) * pageSize && index < pageNum * pageSize) {
                list.add(Coupons.view(coupon));
            }
            index++;
        }
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        return answer;
    }
}
