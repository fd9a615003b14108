package stub.server.base;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * Stand-in backend, op addEmergencyContact (gateway/users): adds an emergency contact (a mobile phone not yet in the
 * list, a name; share switch and time) to the logged-in user's list; at most 5. Answer EmergencyContact.
 */
public class AddEmergencyContact implements Handler {

    static final int MAX = 5;

    @Override
    public Object handle(Call call) throws ApiError {
        JsonObject user = Accounts.user(call);
        String phone = call.require("phone");
        String name = call.require("name");
        if (!Accounts.isMobile(phone)) {
            throw new ApiError("1018001", "手机号码格式不正确");
        }
        if (phone.equals(StandInData.text(user, "phone"))) {
            throw new ApiError("1018002", "不能添加本人为紧急联系人");
        }
        for (JsonElement contact : EmergencyContacts.of(user)) {
            if (phone.equals(StandInData.text(contact.getAsJsonObject(), "phone"))) {
                throw new ApiError("1018003", "该紧急联系人已存在");
            }
        }
        if (EmergencyContacts.of(user).size() >= MAX) {
            throw new ApiError("1018004", "最多添加" + MAX + "位紧急联系人");
        }
        JsonObject contact = new JsonObject();
        contact.addProperty("name", name);
        contact.addProperty("phone", phone);
        String share = call.param("shareState");
        contact.addProperty("shareState", "1".equals(share) ? "1" : "0");
        contact.addProperty("shareTime", "1".equals(share) && call.param("shareTime") != null ? call.param("shareTime") : "");
        EmergencyContacts.of(user).add(contact);
        return contact;
    }
}
