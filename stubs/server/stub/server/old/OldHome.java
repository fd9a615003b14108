package stub.server.old;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * The older home, order tab and coupon operations (NetTicket common/ and coupon/api): the home grid
 * ("oldHomeIcons"), the order classes ("oldOrderClassify"), system settings ("oldSysConfig"), the
 * partner pages ("oldBizUrls"), advert clicks and the signed-in user's coupons ("coupons", "couponRules").
 */
final class OldHome {

    /** The coupon trade names of the data file and the older TradeType codes. */
    private static final String[][] TRADES = {{"TICKET", "07"}, {"TRAIN", "12"}, {"CAR_SHUTTLE", "11"},
            {"CAR_HIRE", "14"}, {"CAR_INTERCITY", "10"}, {"CAR_CHARTER", "16"}};

    private OldHome() {
    }

    /** A handler answering a list of the data file as "data" (getNineListInfo, getOrderListInfo). */
    static Handler list(String name) {
        return call -> {
            JsonObject answer = new JsonObject();
            answer.add("data", call.data.list(name).deepCopy());
            return OldAnswer.ok(answer);
        };
    }

    /** getBatchSysConfig: the settings named in "keys" (comma-separated), as [{key, value}]. */
    static Object sysConfig(Call call) throws Exception {
        String keys = "," + call.require("keys") + ",";
        JsonArray data = new JsonArray();
        for (JsonObject item : call.data.filter("oldSysConfig", c -> keys.contains("," + StandInData.text(c, "key") + ","))) {
            data.add(item.deepCopy());
        }
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return OldAnswer.ok(answer);
    }

    /** getBizTransferUrl: the partner pages of the data file. */
    static Object bizUrls(Call call) {
        JsonArray urls = call.data.list("oldBizUrls");
        return OldAnswer.ok(urls.size() == 0 ? null : urls.get(0).getAsJsonObject().deepCopy());
    }

    /** getNotiHome: no home push is kept, so the answer carries none (the caller shows nothing). */
    static Object notiHome(Call call) {
        return OldAnswer.ok(null);
    }

    /** addAdClickNumber: counts a click on a known advert. */
    static Object adClick(Call call) throws Exception {
        String adNo = call.require("adNo");
        synchronized (call.data) {
            JsonObject ad = call.data.find("mobileAds", "adNo", adNo);
            if (ad == null) {
                throw new ApiError("1013", "广告不存在");
            }
            ad.addProperty("oldClicks", (ad.has("oldClicks") ? ad.get("oldClicks").getAsInt() : 0) + 1);
        }
        return OldAnswer.ok(null);
    }

    /** getCouponByUid: the signed-in user's usable coupons, one page (pageNum, pageSize). */
    static Object coupons(Call call) throws Exception {
        List<JsonObject> coupons = usable(call);
        int size = Math.max(1, number(call.param("pageSize"), 10));
        int page = Math.max(1, number(call.param("pageNum"), 1));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < coupons.size() && i < page * size; i++) {
            JsonObject c = coupons.get(i);
            JsonObject info = new JsonObject();
            info.addProperty("id", StandInData.text(c, "couponNo"));
            info.addProperty("channel", StandInData.text(c, "name"));
            info.addProperty("channelDes", StandInData.text(c, "description"));
            info.addProperty("cpdInf", StandInData.text(c, "info"));
            info.addProperty("cpdDescType", "DISCOUNT".equals(StandInData.text(c, "type")) ? "01" : "00");
            info.addProperty("cpdDescAmount", StandInData.text(c, "price"));
            info.addProperty("money", StandInData.text(c, "thresholdAmount"));
            info.addProperty("cpdRdateEnd", StandInData.text(c, "expireTime"));
            info.addProperty("tradeType", trade(c));
            list.add(info);
        }
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        answer.addProperty("total", String.valueOf(coupons.size()));
        answer.addProperty("pageNum", String.valueOf(page));
        answer.addProperty("pageSize", String.valueOf(size));
        answer.addProperty("pages", String.valueOf((coupons.size() + size - 1) / size));
        return OldAnswer.ok(answer);
    }

    /** getCouponIntent: where a coupon of a trade is used (the partner page of that trade). */
    static Object couponIntent(Call call) {
        String trade = call.param("tradeType");
        JsonObject urls = call.data.list("oldBizUrls").get(0).getAsJsonObject();
        JsonObject answer = new JsonObject();
        answer.addProperty("wapUrl", StandInData.text(urls, "12".equals(trade) ? "train" : "ticket"));
        answer.addProperty("appIntent", "");
        return OldAnswer.ok(answer);
    }

    /** getGlobalRule: the coupon rules of the data file. */
    static Object rules(Call call) {
        JsonArray list = new JsonArray();
        for (JsonElement e : call.data.list("couponRules")) {
            JsonObject rule = new JsonObject();
            rule.addProperty("cupName", StandInData.text(e.getAsJsonObject(), "title"));
            rule.addProperty("cupDes", StandInData.text(e.getAsJsonObject(), "content"));
            rule.addProperty("cupPerOrder", "1");
            list.add(rule);
        }
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        return OldAnswer.ok(answer);
    }

    /** matchCoupon: the user's coupons usable on the trades' amounts (trades: [{tradType, amount, count}]). */
    static Object matchCoupon(Call call) throws Exception {
        JsonArray coupons = new JsonArray();
        JsonElement trades = call.bodyObject().get("trades");
        String tradeType = null;
        if (trades != null && trades.isJsonArray()) {
            for (JsonElement t : trades.getAsJsonArray()) {
                JsonObject trade = t.getAsJsonObject();
                tradeType = StandInData.text(trade, "tradType");
                double amount = Double.parseDouble(StandInData.text(trade, "amount"));
                for (JsonObject c : usable(call)) {
                    if (!c.getAsJsonArray("tradeTypes").isEmpty() && !trade(c).equals(tradeType)
                            || amount < Double.parseDouble(StandInData.text(c, "thresholdAmount"))) {
                        continue;
                    }
                    boolean discount = "DISCOUNT".equals(StandInData.text(c, "type"));
                    double price = Double.parseDouble(StandInData.text(c, "price"));
                    JsonObject coupon = new JsonObject();
                    coupon.addProperty("id", StandInData.text(c, "couponNo"));
                    coupon.addProperty("cpdId", StandInData.text(c, "couponNo"));
                    coupon.addProperty("cpdName", StandInData.text(c, "name"));
                    coupon.addProperty("cpdDescType", discount ? "01" : "00");
                    coupon.addProperty("cpdDescAmount", StandInData.text(c, "price"));
                    // cpdExp is read as date and time: a date alone lasts to the end of that day
                    String exp = StandInData.text(c, "expireTime");
                    coupon.addProperty("cpdExp", exp.length() == 10 ? exp + " 23:59:59" : exp);
                    coupon.addProperty("reduceAmount", String.valueOf(discount
                            ? Math.round(amount * (10 - price) * 10) / 100.0 : Math.min(price, amount)));
                    coupons.add(coupon);
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("coupons", coupons);
        answer.addProperty("tradeType", tradeType);
        answer.addProperty("useableCount", String.valueOf(coupons.size()));
        answer.addProperty("cupPerPerson", "1");
        answer.addProperty("cupSelect", "01");
        return OldAnswer.ok(answer);
    }

    private static List<JsonObject> usable(Call call) throws ApiError {
        String userNo = StandInData.text(OldData.user(call), "userNo");
        return call.data.filter("coupons", c -> userNo.equals(StandInData.text(c, "userNo"))
                && "ACTIVITY".equals(StandInData.text(c, "state")));
    }

    /** The older trade code of a coupon's first trade type; a coupon of every trade has none of its own. */
    private static String trade(JsonObject coupon) {
        JsonArray types = coupon.getAsJsonArray("tradeTypes");
        return trade(types.isEmpty() ? "" : types.get(0).getAsString());
    }

    private static String trade(String name) {
        for (String[] trade : TRADES) {
            if (trade[0].equals(name)) {
                return trade[1];
            }
        }
        return "15";
    }

    private static int number(String text, int fallback) {
        try {
            return Integer.parseInt(text);
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
