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
        SendVerifyCode.check(phone, code);
        JsonObject user;
        synchronized (call.data) {
            user = call.data.find("users", "phone", phone);
            if (user == null) {
                user = OldAccount.newUser(call, phone, "");
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("userToken", call.data.login(user));
        answer.addProperty("isBindingPhone", "1");
        return OldAnswer.ok(answer);
    }
}
