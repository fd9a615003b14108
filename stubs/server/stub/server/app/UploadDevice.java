package stub.server.app;

import com.google.gson.JsonObject;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.Handler;

/**
 * Stand-in backend, op uploadDevice (gateway/users/device): keeps the push device token of the request (with the
 * user of "userToken", when logged in) in the data file's "devices".
 */
public class UploadDevice implements Handler {

    @Override
    public Object handle(Call call) throws ApiError {
        String deviceToken = call.require("deviceToken");
        JsonObject user = call.data.userByToken(call.param("userToken"));
        synchronized (call.data) {
            JsonObject device = call.data.find("devices", "deviceToken", deviceToken);
            if (device == null) {
                device = new JsonObject();
                device.addProperty("deviceToken", deviceToken);
                call.data.list("devices").add(device);
            }
            device.addProperty("deviceType", call.param("deviceType"));
            device.addProperty("userNo", user == null ? "" : user.get("userNo").getAsString());
        }
        return null;
    }
}
