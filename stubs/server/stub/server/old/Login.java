package stub.server.old;

import com.google.gson.JsonObject;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/** common/ login: userName (phone) and password of a user of the data file -> userToken. */
final class Login implements Handler {
    @Override
    public Object handle(Call call) throws Exception {
        String account = call.param("userName");
        if (account == null || account.isEmpty()) {
            account = call.param("phone");
        }
        String password = call.param("password");
        JsonObject user = account == null ? null : call.data.find("users", "phone", account);
        if (user == null || password == null || !password.equals(StandInData.text(user, "password"))) {
            throw new ApiError("1001", "用户名或密码错误");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("userToken", call.data.login(user));
        answer.addProperty("isBindingPhone", "1");
        return OldAnswer.ok(answer);
    }
}
