package stub.server.base;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * Stand-in backend, op deleteEmergencyContact (gateway/users): removes the logged-in user's emergency contact of the
 * phone. Answer: no body.
 */
public class DeleteEmergencyContact implements Handler {

    @Override
    public Object handle(Call call) throws ApiError {
        JsonObject user = Accounts.user(call);
        String phone = call.require("phone");
        for (JsonElement contact : EmergencyContacts.of(user)) {
            if (phone.equals(StandInData.text(contact.getAsJsonObject(), "phone"))) {
                EmergencyContacts.of(user).remove(contact);
                return null;
            }
        }
        throw new ApiError("1018005", "紧急联系人不存在");
    }
}
