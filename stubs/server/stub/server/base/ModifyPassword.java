package stub.server.base;

import com.google.gson.JsonObject;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * Stand-in backend, op pwdModify (gateway/users): the logged-in user's password changes when the old one is right
 * (else 1016008); the new one (6 to 20 characters) works on the next login. Answer: no body.
 */
public class ModifyPassword implements Handler {

    @Override
    public Object handle(Call call) throws ApiError {
        JsonObject user = Accounts.user(call);
        String oldPassword = call.require("oldPassword");
        String newPassword = call.require("newPassword");
        if (!oldPassword.equals(StandInData.text(user, "password"))) {
            throw new ApiError("1016008", "原密码错误");
        }
        if (newPassword.length() < 6 || newPassword.length() > 20) {
            throw new ApiError("1016009", "密码须为6-20位");
        }
        user.addProperty("password", newPassword);
        return null;
    }
}
