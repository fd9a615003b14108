package stub.server.base;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * Stand-in backend, op getMaxDiscountAmountCouponByUserNo (gateway/activity/coupon): of the logged-in user's usable
 * (state ACTIVITY, not expired) coupons for the request's "switchCode" (the business tab), the one that takes off the
 * most: the largest cash coupon ("最高减N元"), else the lowest discount rate ("N折"). Answer MaxDiscountCoupon
 * (label); no body when the user has no such coupon.
 */
public class GetMaxDiscountAmountCouponByUserNo implements Handler {

    @Override
    public Object handle(Call call) throws ApiError {
        String userNo = StandInData.text(Accounts.user(call), "userNo");
        String switchCode = call.param("switchCode");
        BigDecimal cash = null;
        BigDecimal rate = null;
        LocalDate today = LocalDate.now();
        for (JsonElement element : call.data.list("coupons")) {
            JsonObject coupon = element.getAsJsonObject();
            if (!userNo.equals(StandInData.text(coupon, "userNo")) || !"ACTIVITY".equals(StandInData.text(coupon, "state"))
                    || (switchCode != null && !switchCode.isEmpty() && !Coupons.forTrade(coupon, switchCode))) {
                continue;
            }
            String expire = StandInData.text(coupon, "expireTime");
            if (expire != null && expire.length() >= 10 && LocalDate.parse(expire.substring(0, 10)).isBefore(today)) {
                continue;
            }
            BigDecimal price = Coupons.amount(StandInData.text(coupon, "price"));
            if ("DISCOUNT".equals(StandInData.text(coupon, "type"))) {
                rate = rate == null || price.compareTo(rate) < 0 ? price : rate;
            } else if (cash == null || price.compareTo(cash) > 0) {
                cash = price;
            }
        }
        if (cash == null && rate == null) {
            return null;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("label", cash != null ? "最高减" + cash.stripTrailingZeros().toPlainString() + "元"
                : rate.stripTrailingZeros().toPlainString() + "折");
        return answer;
    }
}
