package stub.server.ticket;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * train/ user.contacts.update: changes the phone (and name, card number) of passenger "passengerId" of the account
 * "accountNo" (or the user's list); a changed phone waits for its check again (PassengerUpdateResult).
 */
final class TrainContactUpdate implements Handler {
    @Override
    public Object handle(Call call) throws Exception {
        String id = call.require("passengerId");
        JsonObject account = TrainAccounts.of(call, call.param("accountNo"));
        synchronized (call.data) {
            for (JsonElement e : TrainContacts.passengersOf(call, account)) {
                JsonObject p = e.getAsJsonObject();
                if (!id.equals(StandInData.text(p, "passengerId"))) {
                    continue;
                }
                String phone = call.param("phone");
                if (phone != null && !phone.equals(StandInData.text(p, "phone"))) {
                    p.addProperty("phone", phone);
                    p.addProperty("checkStatus", "PHONE_NOT_CHECK");
                }
                String name = call.param("passengerName");
                if (name != null && !name.isEmpty()) {
                    p.addProperty("name", name);
                }
                String cardNo = call.param("cardNo");
                if (cardNo != null && !cardNo.isEmpty()) {
                    p.addProperty("cardNo", cardNo);
                }
                JsonObject answer = new JsonObject();
                answer.addProperty("passengerId", id);
                answer.addProperty("passengerNo", id);
                answer.addProperty("userName", StandInData.text(p, "name"));
                answer.addProperty("phone", StandInData.text(p, "phone"));
                answer.addProperty("checkStatus", StandInData.text(p, "checkStatus"));
                answer.addProperty("captcha", TrainContactAdd.captcha(p));
                return answer;
            }
        }
        throw new ApiError("2020003", "乘客不存在");
    }
}
