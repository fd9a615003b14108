package stub.server.ticket;

import com.google.gson.JsonObject;

import java.util.Locale;
import java.util.UUID;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * common/ getPayInfo (bus, "orderNo") and common payment.getPayInfo (train, "orderId"): the hand-off to the
 * payment of "channelCode": WEIXIN gets the app-pay parameters as a JSON object text, ALIPAY an order string for
 * the Alipay app (PayInfo). The order stays unpaid: the payment's answer reaches the stand-in through
 * stand-in/ticket/pay (a test's own call). An order not waiting for payment -> the code's failure answer.
 */
final class PayInfo implements Handler {
    static final String WEIXIN_APP_ID = "wx0000standin0000";

    @Override
    public Object handle(Call call) throws Exception {
        String orderNo = call.param("orderNo") != null ? call.param("orderNo") : call.require("orderId");
        String channel = call.require("channelCode");
        JsonObject order = TicketData.anyOrder(call.data, orderNo);
        if (order == null) {
            throw new ApiError("1030001", "订单不存在");
        }
        boolean bus = order.has("signId");
        double amount;
        if (bus) {
            BusOrders.settle(order);
            if (!"pending".equals(StandInData.text(order, "state"))) {
                throw new ApiError("1030002", "订单已支付或已关闭");
            }
            amount = BusOrders.total(order);
        } else {
            TrainOrders.advance(call.data, order);
            if (!TrainOrders.unpaid(order)) {
                throw new ApiError("1030002", "订单已支付或已关闭");
            }
            amount = TrainOrders.total(order);
        }
        String tradeNo = "P" + orderNo;
        String subject = bus ? "汽车票" : "火车票";
        JsonObject info = new JsonObject();
        info.addProperty("orderNo", orderNo);
        info.addProperty("payChannel", channel);
        info.addProperty("amount", TicketData.money(amount));
        if ("WEIXIN".equals(channel)) {
            JsonObject params = new JsonObject();
            params.addProperty("appid", WEIXIN_APP_ID);
            params.addProperty("partnerid", "1900000000");
            params.addProperty("prepayid", "wx" + tradeNo);
            params.addProperty("package", "Sign=WXPay");
            params.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
            params.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            params.addProperty("sign", Integer.toHexString((tradeNo + amount).hashCode()).toUpperCase(Locale.ROOT));
            info.addProperty("payParams", params.toString());
        } else if ("ALIPAY".equals(channel)) {
            info.addProperty("payParams", "out_trade_no=" + tradeNo + "&total_amount=" + TicketData.money(amount)
                    + "&subject=" + subject + "&product_code=QUICK_MSECURITY_PAY");
        } else {
            throw new ApiError("1040001", "暂不支持该支付方式");
        }
        order.addProperty("payingChannel", channel);
        return info;
    }
}
