package stub.server.old;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import stub.server.Call;
import stub.server.Handler;

/** common/ getPayChannel: the pay channels of the app (tradeType APP): WeChat, Alipay, UnionPay. */
final class GetPayChannel implements Handler {
    @Override
    public Object handle(Call call) throws Exception {
        JsonArray channels = new JsonArray();
        for (String code : new String[]{"weixin", "alipay", "unionpay"}) {
            JsonObject channel = new JsonObject();
            channel.addProperty("channelCode", code);
            // the channel checked at first (the first one)
            channel.addProperty("checkedChannelCode", "weixin");
            channel.addProperty("imgUrl", "");
            channels.add(channel);
        }
        JsonObject answer = new JsonObject();
        answer.add("channel", channels);
        return OldAnswer.ok(answer);
    }
}
