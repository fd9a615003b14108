package stub.server.base;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * Stand-in backend, op getDetailedByCondition (gateway/users): the logged-in user's member card (CouponMemberDetail:
 * memberDetail with cardName, isMember "1"/"0" and the days left until the card's "expireDate" in the user's
 * "memberCard"; an expired or missing card is no membership).
 */
public class GetDetailedByCondition implements Handler {

    @Override
    public Object handle(Call call) throws ApiError {
        JsonObject user = Accounts.user(call);
        JsonObject detail = new JsonObject();
        detail.addProperty("isMember", "0");
        if (user.has("memberCard") && user.get("memberCard").isJsonObject()) {
            JsonObject card = user.getAsJsonObject("memberCard");
            String expire = StandInData.text(card, "expireDate");
            long days = expire == null ? -1 : ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(expire));
            if (days >= 0) {
                detail.addProperty("isMember", "1");
                detail.addProperty("cardName", StandInData.text(card, "cardName"));
                detail.addProperty("remainDays", String.valueOf(days));
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("memberDetail", detail);
        return answer;
    }
}
