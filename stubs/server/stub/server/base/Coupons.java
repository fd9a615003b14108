package stub.server.base;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.StandInData;

/**
 * Stand-in backend, coupon matching shared by matchCoupon and matchCouponByOrderConsumeItem: each of the user's
 * usable (state ACTIVITY, not expired) coupons is usable for the order when it is for the order's trade type, the
 * order amount reaches its threshold and, when the order lists consume items, one of them is a product with a price;
 * otherwise it is listed unusable with the reason.
 */
final class Coupons {

    private Coupons() {
    }

    static int number(String text, int fallback) {
        try {
            return text == null ? fallback : Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static BigDecimal amount(String text) {
        try {
            return text == null || text.isEmpty() ? BigDecimal.ZERO : new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    /** A coupon for the trade type (an empty "tradeTypes" means every type). */
    static boolean forTrade(JsonObject coupon, String tradeType) {
        JsonElement types = coupon.get("tradeTypes");
        if (types == null || !types.isJsonArray() || types.getAsJsonArray().size() == 0) {
            return true;
        }
        for (JsonElement type : types.getAsJsonArray()) {
            if (type.getAsString().equals(tradeType)) {
                return true;
            }
        }
        return false;
    }

    /** A coupon as the coupon list shows it (CouponItem). */
    static JsonObject view(JsonObject coupon) {
        JsonObject item = new JsonObject();
        item.addProperty("code", StandInData.text(coupon, "couponNo"));
        for (String field : new String[]{"name", "type", "price", "description", "info", "expireTime"}) {
            item.addProperty(field, StandInData.text(coupon, field));
        }
        BigDecimal threshold = amount(StandInData.text(coupon, "thresholdAmount"));
        item.addProperty("thresholdAmount", threshold);
        item.addProperty("thresholdText", threshold.stripTrailingZeros().toPlainString());
        return item;
    }

    /** The matching answer (CouponChoiceResult: usableList, unusableList). */
    static JsonObject match(Call call, boolean byConsumeItems) throws ApiError {
        JsonObject user = Accounts.user(call);
        String userNo = StandInData.text(user, "userNo");
        String tradeType = call.require("tradeType");
        BigDecimal orderAmount = amount(call.param("orderAmount"));
        boolean hasProduct = !byConsumeItems;
        JsonElement items = call.bodyObject().get("orderConsumeItems");
        if (byConsumeItems && items != null && items.isJsonArray()) {
            for (JsonElement item : items.getAsJsonArray()) {
                JsonObject consume = item.getAsJsonObject();
                String type = StandInData.text(consume, "type");
                // the intercity order sends "product", the bus order DiscountType's code
                if (("product".equals(type) || "DISCOUNT_PRODUCT".equals(type))
                        && amount(StandInData.text(consume, "price")).signum() > 0) {
                    hasProduct = true;
                }
            }
        }
        JsonArray usable = new JsonArray();
        JsonArray unusable = new JsonArray();
        LocalDate today = LocalDate.now();
        for (JsonElement element : call.data.list("coupons")) {
            JsonObject coupon = element.getAsJsonObject();
            if (!userNo.equals(StandInData.text(coupon, "userNo")) || !"ACTIVITY".equals(StandInData.text(coupon, "state"))) {
                continue;
            }
            String expire = StandInData.text(coupon, "expireTime");
            if (expire != null && expire.length() >= 10 && LocalDate.parse(expire.substring(0, 10)).isBefore(today)) {
                continue;
            }
            JsonObject view = view(coupon);
            BigDecimal threshold = amount(StandInData.text(coupon, "thresholdAmount"));
            String reason = null;
            if (!forTrade(coupon, tradeType)) {
                reason = "该优惠券不适用于此业务";
            } else if (orderAmount.compareTo(threshold) < 0) {
                reason = "订单金额未满" + threshold.stripTrailingZeros().toPlainString() + "元";
            } else if (!hasProduct) {
                reason = "订单中没有可抵扣的费用";
            }
            if (reason == null) {
                usable.add(view);
            } else {
                view.addProperty("reason", reason);
                unusable.add(view);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("usableList", usable);
        answer.add("unusableList", unusable);
        return answer;
    }
}
