package stub.server.base;

import com.google.gson.JsonObject;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.Handler;

/**
 * Stand-in backend, op isRegister (gateway/users): whether the phone sent as "userName" belongs to a user of
 * the data file (RegisterStatus: registered and result, YesNo, "1" / "0" on the wire).
 */
public class IsRegister implements Handler {

    @Override
    public Object handle(Call call) throws ApiError {
        String phone = call.require("userName");
        String registered = call.data.find("users", "phone", phone) != null ? "1" : "0";
        JsonObject status = new JsonObject();
        status.addProperty("registered", registered);
        status.addProperty("result", registered);
        return status;
    }
}
