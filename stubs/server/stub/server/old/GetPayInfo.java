package stub.server.old;

import com.caltevan.base.util.sign.Md5;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * common/ getPayInfo: what the chosen channel ("channelCode") needs to pay the unpaid order "orderNo":
 * WeChat gets the PayReq fields as JSON text in "info", Alipay an order string, UnionPay a trade number
 * (tn). An order past its pay deadline is refused.
 */
final class GetPayInfo implements Handler {
    @Override
    public Object handle(Call call) throws Exception {
        // Pay posts the order number alone (no user token in the request), so the order is found by its number.
        JsonObject order = call.data.find("oldOrders", "orderNo", call.require("orderNo"));
        if (order == null) {
            throw new ApiError("3001", "订单不存在");
        }
        if (!"pending".equals(StandInData.text(order, "orderState"))) {
            throw new ApiError("3002", "订单状态不可支付");
        }
        if (LocalDateTime.parse(StandInData.text(order, "expireTime"), OldData.TIME).isBefore(LocalDateTime.now())) {
            throw new ApiError("3003", "订单已超时");
        }
        String channel = call.require("channelCode");
        String orderNo = StandInData.text(order, "orderNo");
        String total = StandInData.text(order, "totalPrice");
        String tradeNo = "P" + orderNo;
        String info;
        if (channel.contains("eixin")) {
            JsonObject req = new JsonObject();
            req.addProperty("appid", "YOUR_WECHAT_APP_ID");
            req.addProperty("partnerid", "stand-in");
            req.addProperty("prepayid", "wx" + tradeNo);
            req.addProperty("package", "Sign=WXPay");
            req.addProperty("noncestr", Md5.sign(tradeNo).substring(0, 16));
            req.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            req.addProperty("sign", Md5.sign(tradeNo + total));
            info = req.toString();
        } else if (channel.toLowerCase().contains("alipay")) {
            info = "out_trade_no=" + tradeNo + "&total_amount=" + total + "&subject=汽车票" + "&sign=" + Md5.sign(tradeNo + total);
        } else {
            info = tradeNo;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("mchTradeNo", tradeNo);
        answer.addProperty("orderNo", orderNo);
        answer.addProperty("info", info);
        answer.addProperty("payUrl", "");
        return OldAnswer.ok(answer);
    }
}
