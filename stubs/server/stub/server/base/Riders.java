package stub.server.base;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.StandInData;

/**
 * Stand-in backend, the passenger fields of addRider / updateRider: name, phone, type and certificates of the
 * request, checked (a name; a mobile phone when one is given; each certificate with a number).
 */
final class Riders {

    private Riders() {
    }

    static void fill(Call call, JsonObject rider) throws ApiError {
        String name = call.require("name");
        String phone = call.param("phone");
        if (phone != null && !phone.isEmpty() && !Accounts.isMobile(phone)) {
            throw new ApiError("1017001", "手机号码格式不正确");
        }
        JsonArray cards = new JsonArray();
        JsonElement given = call.bodyObject().get("certificates");
        if (given != null && given.isJsonArray()) {
            for (JsonElement item : given.getAsJsonArray()) {
                JsonObject card = item.getAsJsonObject();
                String cardNo = StandInData.text(card, "cardNo");
                if (cardNo == null || cardNo.isEmpty()) {
                    throw new ApiError("1017002", "请填写证件号码");
                }
                JsonObject kept = new JsonObject();
                kept.addProperty("cardType", StandInData.text(card, "cardType"));
                kept.addProperty("cardNo", cardNo);
                cards.add(kept);
            }
        }
        rider.addProperty("name", name);
        rider.addProperty("phone", phone == null ? "" : phone);
        String type = call.param("passengerType");
        rider.addProperty("passengerType", type == null || type.isEmpty() ? "ADULT" : type);
        rider.add("certificates", cards);
    }

    /** Another passenger of the user holding one of the rider's certificate numbers, or null. */
    static JsonObject sameCard(JsonObject user, JsonObject rider) {
        for (JsonElement card : rider.getAsJsonArray("certificates")) {
            String cardNo = StandInData.text(card.getAsJsonObject(), "cardNo");
            for (JsonElement other : Accounts.riders(user)) {
                JsonObject o = other.getAsJsonObject();
                if (o == rider || !o.has("certificates")) {
                    continue;
                }
                for (JsonElement oc : o.getAsJsonArray("certificates")) {
                    if (cardNo.equals(StandInData.text(oc.getAsJsonObject(), "cardNo"))) {
                        return o;
                    }
                }
            }
        }
        return null;
    }

    static JsonObject find(JsonObject user, String riderNo) throws ApiError {
        for (JsonElement rider : Accounts.riders(user)) {
            if (riderNo != null && riderNo.equals(StandInData.text(rider.getAsJsonObject(), "riderNo"))) {
                return rider.getAsJsonObject();
            }
        }
        throw new ApiError("1017004", "乘车人不存在");
    }
}
