package stub.server.ticket;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * train/ user.contacts.add: adds a passenger ("passengerType" ADULT/CHILD, "passengerName", "cardType",
 * "cardNo", "phone", "birthday") to the 12306 account "accountNo" (or the user's own list). An adult needs a
 * card number; a card number already there -> the code's failure answer. Adults come back checked, a new phone
 * number waits for its check, with the code to send from it to 12306 (AddPassengerResult).
 */
final class TrainContactAdd implements Handler {
    @Override
    public Object handle(Call call) throws Exception {
        JsonObject account = TrainAccounts.of(call, call.param("accountNo"));
        String type = call.param("passengerType") == null ? "ADULT" : call.param("passengerType");
        String name = call.require("passengerName");
        String cardNo = call.param("cardNo");
        boolean child = "CHILD".equals(type);
        if (!child && (cardNo == null || cardNo.isEmpty())) {
            throw new ApiError("9001", "请填写证件号码");
        }
        synchronized (call.data) {
            JsonArray passengers = TrainContacts.passengersOf(call, account);
            for (JsonElement e : passengers) {
                if (!child && cardNo.equals(StandInData.text(e.getAsJsonObject(), "cardNo"))) {
                    throw new ApiError("2020002", "该乘客已存在");
                }
            }
            String id = "TP" + System.nanoTime() % 100000000;
            String phone = call.param("phone");
            boolean checked = child || (phone != null && phone.equals(account == null ? null : StandInData.text(account, "mobile")));
            JsonObject p = new JsonObject();
            p.addProperty("passengerId", id);
            p.addProperty("passengerType", type);
            p.addProperty("name", name);
            p.addProperty("cardType", child ? "" : (call.param("cardType") == null ? "ID_CARD" : call.param("cardType")));
            p.addProperty("cardNo", child ? "" : cardNo);
            p.addProperty("birthday", call.param("birthday"));
            p.addProperty("phone", phone);
            p.addProperty("checkStatus", checked ? "CHECKED" : "PHONE_NOT_CHECK");
            p.addProperty("canBuyNow", "1");
            p.addProperty("isUserSelf", "0");
            passengers.add(p);
            JsonObject answer = new JsonObject();
            answer.addProperty("passengerId", id);
            answer.addProperty("passengerNo", id);
            answer.addProperty("passengerName", name);
            answer.addProperty("cardNo", StandInData.text(p, "cardNo"));
            answer.addProperty("phone", phone);
            answer.addProperty("birthday", call.param("birthday"));
            answer.addProperty("checkStatus", StandInData.text(p, "checkStatus"));
            answer.addProperty("captcha", captcha(p));
            answer.addProperty("canBuyNow", "1");
            return answer;
        }
    }

    /**
     * The code a passenger whose phone waits for its check sends from that phone to 12306 (six digits of the
     * passenger and phone, kept on the passenger); "" for a checked passenger.
     */
    static String captcha(JsonObject passenger) {
        if (!"PHONE_NOT_CHECK".equals(StandInData.text(passenger, "checkStatus"))) {
            return "";
        }
        String code = String.format("%06d", Math.floorMod((StandInData.text(passenger, "passengerId") + "|"
                + StandInData.text(passenger, "phone")).hashCode(), 1000000));
        passenger.addProperty("captcha", code);
        return code;
    }
}
