package stub.server.ticket;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * common/ getPayChannel (bus, "businessCode" 07) and common payment.getPayChannel (train, 12): the pay channels
 * of the app for "tradeType" (APP): WeChat and Alipay; with "orderNo"/"orderId" also the order's amount and pay
 * time limit (PayChannel).
 */
final class PayChannels implements Handler {
    @Override
    public Object handle(Call call) {
        String tradeType = call.param("tradeType") == null ? "APP" : call.param("tradeType");
        JsonArray channels = new JsonArray();
        channels.add(channel("WEIXIN", "微信支付", tradeType, true));
        channels.add(channel("ALIPAY", "支付宝支付", tradeType, false));
        JsonObject answer = new JsonObject();
        String orderNo = call.param("orderNo") != null ? call.param("orderNo") : call.param("orderId");
        JsonObject order = TicketData.anyOrder(call.data, orderNo);
        if (order != null) {
            answer.addProperty("orderNo", orderNo);
            answer.addProperty("amount", TicketData.money(order.has("signId") ? BusOrders.total(order) : TrainOrders.total(order)));
            answer.addProperty("payLimitTime", StandInData.text(order, "expireTime"));
        }
        answer.add("channels", channels);
        return answer;
    }

    private static JsonObject channel(String code, String name, String tradeType, boolean checked) {
        JsonObject c = new JsonObject();
        c.addProperty("payChannel", code);
        c.addProperty("name", name);
        c.addProperty("tradeType", tradeType);
        c.addProperty("checked", checked);
        return c;
    }
}
