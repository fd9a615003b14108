package stub.server.base;

import com.google.gson.JsonObject;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.Handler;

/**
 * Stand-in backend, op pwdSet (gateway/users): the logged-in user (the token from the code login) gets a new
 * password (6 to 20 characters); the next password login uses it. Answer LoginResultG of the same session.
 */
public class SetPassword implements Handler {

    @Override
    public Object handle(Call call) throws ApiError {
        JsonObject user = Accounts.user(call);
        String password = call.require("password");
        if (password.length() < 6 || password.length() > 20) {
            throw new ApiError("1016009", "密码须为6-20位");
        }
        user.addProperty("password", password);
        String token = call.param("userToken") != null && !call.param("userToken").isEmpty() ? call.param("userToken") : call.userToken();
        return Accounts.loginResult(user, token);
    }
}
