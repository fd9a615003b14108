package stub.server.old;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * common/ getPassengerV2: the riders of the signed-in user: the user themself (with their ID card) and
 * the riders added with addPassenger (list "oldRiders", by userNo); a birthday as given, else the ID card's date.
 */
final class GetPassengerV2 implements Handler {
    @Override
    public Object handle(Call call) throws Exception {
        JsonObject user = OldData.user(call);
        String userNo = StandInData.text(user, "userNo");
        JsonArray data = new JsonArray();
        if (StandInData.text(user, "idCardNo") != null) {
            data.add(rider(userNo, "R" + userNo, StandInData.text(user, "realName"),
                    StandInData.text(user, "idCardNo"), StandInData.text(user, "phone"), true));
        }
        for (JsonObject r : call.data.filter("oldRiders", r -> userNo.equals(StandInData.text(r, "userNo")))) {
            data.add(rider(userNo, StandInData.text(r, "riderNo"), StandInData.text(r, "userName"),
                    StandInData.text(r, "cardNo"), StandInData.text(r, "phone"), false));
            JsonObject added = data.get(data.size() - 1).getAsJsonObject();
            added.addProperty("riderType", r.has("passengerType") ? StandInData.text(r, "passengerType") : "0");
            if (StandInData.text(r, "birthday") != null && !StandInData.text(r, "birthday").isEmpty()) {
                added.addProperty("birthday", StandInData.text(r, "birthday"));
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return OldAnswer.ok(answer);
    }

    private static JsonObject rider(String userNo, String riderNo, String name, String cardNo, String phone, boolean self) {
        JsonObject card = new JsonObject();
        card.addProperty("cardNo", cardNo);
        card.addProperty("cardType", "01");
        card.addProperty("groupNo", riderNo);
        JsonArray cards = new JsonArray();
        cards.add(card);
        JsonObject rider = new JsonObject();
        rider.addProperty("riderNo", riderNo);
        rider.addProperty("groupNo", riderNo);
        rider.addProperty("userNo", userNo);
        rider.addProperty("userName", name);
        rider.addProperty("fullName", name);
        rider.addProperty("cardType", "01");
        rider.addProperty("cardNo", cardNo);
        rider.addProperty("phone", phone);
        rider.addProperty("riderType", "0");
        rider.addProperty("self", self ? "1" : "0");
        rider.addProperty("birthday", birthday(cardNo));
        rider.add("riderCards", cards);
        return rider;
    }

    /** The date of birth (yyyy-MM-dd) of an 18-digit ID card number, else "". */
    private static String birthday(String cardNo) {
        return cardNo != null && cardNo.matches("\\d{17}[\\dXx]")
                ? cardNo.substring(6, 10) + "-" + cardNo.substring(10, 12) + "-" + cardNo.substring(12, 14) : "";
    }
}
