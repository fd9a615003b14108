package stub.server.old;

import com.google.gson.JsonObject;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.Handler;

/**
 * common/ dynamicLogin: phone and the verify code sendVerifyCode gave it. A phone not yet in the users
 * list signs up as a new user.
 */
final class DynamicLogin implements Handler {
    @Override
    public Object handle(Call call) throws Exception {
        String phone = call.require("phone");
        String code = call.require("verifyCode");
        if (!code.equals(SendVerifyCode.codeOf(phone))) {
            throw new ApiError("1003", "验证码错误");
        }
        JsonObject user;
        synchronized (call.data) {
            user = call.data.find("users", "phone", phone);
            if (user == null) {
                user = new JsonObject();
                user.addProperty("userNo", "U" + phone);
                user.addProperty("phone", phone);
                user.addProperty("password", "");
                user.addProperty("nickName", phone);
                user.addProperty("realName", "");
                call.data.list("users").add(user);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("userToken", call.data.login(user));
        answer.addProperty("isBindingPhone", "1");
        return OldAnswer.ok(answer);
    }
}
