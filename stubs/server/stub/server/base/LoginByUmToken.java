package stub.server.base;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.Handler;

/**
 * Stand-in backend, op loginByUmToken (gateway/users): one-click login with the carrier token of the Umeng stand-in
 * (com.umeng.umverify.UMVerifyHelper: "umverify:" + the SIM's number, Base64). The number is taken from the token
 * and logged in; an unknown number is registered (a new user without a password, newUser "1"), as with an SMS code.
 * A token that is not the carrier's is refused (1016010). Answer LoginResultG.
 */
public class LoginByUmToken implements Handler {

    private static final String PREFIX = "umverify:";

    @Override
    public Object handle(Call call) throws ApiError {
        String token = call.require("token");
        String phone;
        try {
            phone = new String(Base64.getDecoder().decode(token), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException notBase64) {
            phone = "";
        }
        if (!phone.startsWith(PREFIX) || !Accounts.isMobile(phone.substring(PREFIX.length()))) {
            throw new ApiError("1016010", "一键登录失败，请使用其他方式登录");
        }
        phone = phone.substring(PREFIX.length());
        JsonObject user = call.data.find("users", "phone", phone);
        if (user == null) {
            user = Accounts.newUser(call.data, phone);
        }
        Accounts.resetFailures(phone);
        return Accounts.loginResult(user, call.data.login(user));
    }
}
