package stub.server.base;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.Handler;

/**
 * Stand-in backend, op updateRider (gateway/users): changes a passenger (by riderNo) of the logged-in user; its
 * certificates may not be another passenger's (1017003). Answer List&lt;PassengerDraft&gt;.
 */
public class UpdateRider implements Handler {

    @Override
    public Object handle(Call call) throws ApiError {
        JsonObject user = Accounts.user(call);
        JsonObject rider = Riders.find(user, call.require("riderNo"));
        JsonObject changed = rider.deepCopy();
        Riders.fill(call, changed);
        if (Riders.sameCard(user, changed) != null && Riders.sameCard(user, changed) != rider) {
            throw new ApiError("1017003", "该证件号码的乘车人已存在");
        }
        for (String field : new String[]{"name", "phone", "passengerType"}) {
            rider.add(field, changed.get(field));
        }
        rider.add("certificates", changed.get("certificates"));
        JsonArray answer = new JsonArray();
        answer.add(Accounts.draft(rider));
        return answer;
    }
}
