package stub.server.base;

import com.google.gson.JsonObject;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.Handler;

/**
 * Stand-in backend, op loginByPhAndCode (gateway/users): logs in with the SMS code sent for the phone and use; an
 * unknown phone is registered (a new user without a password, newUser "1"). A wrong code is refused (1016004).
 * Answer LoginResultG.
 */
public class LoginByCode implements Handler {

    @Override
    public Object handle(Call call) throws ApiError {
        String phone = call.require("phone");
        Accounts.checkCode(phone, call.param("codeType"), call.require("verifyCode"));
        JsonObject user = call.data.find("users", "phone", phone);
        if (user == null) {
            user = Accounts.newUser(call.data, phone);
        }
        Accounts.resetFailures(phone);
        return Accounts.loginResult(user, call.data.login(user));
    }
}
