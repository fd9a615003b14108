package stub.server.base;

import com.google.gson.JsonObject;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.Handler;

/**
 * Stand-in backend, op hasEmergencyContact (gateway/users): whether the logged-in user has set an emergency
 * contact (EmergencyContactStatus {value "1" / "0"}), from the contacts queryEmergencyContactList lists.
 */
public class HasEmergencyContact implements Handler {

    @Override
    public Object handle(Call call) throws ApiError {
        JsonObject status = new JsonObject();
        status.addProperty("value", EmergencyContacts.of(Accounts.user(call)).size() > 0 ? "1" : "0");
        return status;
    }
}
