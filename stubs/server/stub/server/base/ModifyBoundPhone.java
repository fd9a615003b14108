package stub.server.base;

import com.google.gson.JsonObject;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.Handler;

/**
 * Stand-in backend, op modifyBoundPhone (gateway/users): the logged-in user's phone becomes the new one, whose SMS
 * code (BINDING_PHONE / CHANGE_BINDING_PHONE) must be right and which nobody else may use. Answer LoginResultG.
 */
public class ModifyBoundPhone implements Handler {

    @Override
    public Object handle(Call call) throws ApiError {
        JsonObject user = Accounts.user(call);
        String phone = call.require("phone");
        JsonObject other = call.data.find("users", "phone", phone);
        if (other != null && other != user) {
            throw new ApiError("1016001", "该手机号已被其他用户占用");
        }
        Accounts.checkCode(phone, call.param("codeType"), call.require("verifyCode"));
        user.addProperty("phone", phone);
        String token = call.param("userToken") != null && !call.param("userToken").isEmpty() ? call.param("userToken") : call.userToken();
        return Accounts.loginResult(user, token);
    }
}
