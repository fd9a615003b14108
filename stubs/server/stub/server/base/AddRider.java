package stub.server.base;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * Stand-in backend, op addRider (gateway/users): adds a passenger to the logged-in user's list. A passenger with the
 * certificate of the user's own passenger is merged into it (the answer then holds both drafts, which the app shows
 * as the merge notice); one with the certificate of another passenger is refused (1017003).
 * Answer List&lt;PassengerDraft&gt;.
 */
public class AddRider implements Handler {

    @Override
    public Object handle(Call call) throws ApiError {
        JsonObject user = Accounts.user(call);
        JsonObject rider = new JsonObject();
        Riders.fill(call, rider);
        JsonObject same = Riders.sameCard(user, rider);
        JsonArray answer = new JsonArray();
        if (same != null && "1".equals(StandInData.text(same, "isSelf"))) {
            same.addProperty("name", StandInData.text(rider, "name"));
            String phone = StandInData.text(rider, "phone");
            if (phone != null && !phone.isEmpty()) {
                same.addProperty("phone", phone);
            }
            rider.addProperty("riderNo", StandInData.text(same, "riderNo"));
            answer.add(Accounts.draft(same));
            answer.add(Accounts.draft(rider));
            return answer;
        }
        if (same != null) {
            throw new ApiError("1017003", "该证件号码的乘车人已存在");
        }
        rider.addProperty("riderNo", Accounts.newRiderNo());
        rider.addProperty("isSelf", "0");
        Accounts.riders(user).add(rider);
        answer.add(Accounts.draft(rider));
        return answer;
    }
}
