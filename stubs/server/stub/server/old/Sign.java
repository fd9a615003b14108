package stub.server.old;

import com.caltevan.base.util.sign.Md5;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.Handler;

/**
 * common/ sign: checks md5 = MD5(channelCode + timeStamp + secret) as the older BaseNetWork/Splash build
 * it and answers a sign token valid for two hours.
 */
final class Sign implements Handler {
    private static final String[] SECRETS = {"YOUR_SECRET_KEY", "YOUR_SIGN_KEY"};

    @Override
    public Object handle(Call call) throws Exception {
        String channel = call.param("channelCode");
        String dotCode = call.param("dotCode");
        String time = call.require("timeStamp");
        String md5 = call.require("md5");
        boolean valid = false;
        for (String secret : SECRETS) {
            valid |= md5.equalsIgnoreCase(Md5.sign(channel + time + secret)) || md5.equalsIgnoreCase(Md5.sign("dotCode" + time + secret))
                    || (dotCode != null && md5.equalsIgnoreCase(Md5.sign(dotCode + time + secret)));
        }
        if (!valid) {
            throw new ApiError("S001", "签名错误");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("token", Md5.sign(md5 + time));
        answer.addProperty("expireTime", LocalDateTime.now().plusHours(2).format(OldData.TIME));
        return OldAnswer.ok(answer);
    }
}
