package stub.server.base;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.Handler;

/**
 * Stand-in backend, op joinTriggerEventActivity (gateway/activity): records a user event (e.g. user_login) in the
 * user's "events". Answer: no body.
 */
public class JoinTriggerEvent implements Handler {

    @Override
    public Object handle(Call call) throws ApiError {
        JsonObject user = Accounts.user(call);
        if (!user.has("events")) {
            user.add("events", new JsonArray());
        }
        user.getAsJsonArray("events").add(call.require("triggerEvent"));
        return null;
    }
}
