package stub.server.base;

import com.google.gson.JsonObject;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.Handler;

/**
 * Stand-in backend, op cancelUser (gateway/users): the logged-in user's account is removed and the session ends;
 * the phone is free for a new registration. Answer: no body.
 */
public class CancelUser implements Handler {

    @Override
    public Object handle(Call call) throws ApiError {
        JsonObject user = Accounts.user(call);
        call.data.list("users").remove(user);
        String token = call.param("userToken") != null && !call.param("userToken").isEmpty() ? call.param("userToken") : call.userToken();
        call.data.logout(token);
        return null;
    }
}
