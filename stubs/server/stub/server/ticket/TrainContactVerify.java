package stub.server.ticket;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * train/ user.contacts.queryTravelerVerifyResult: the phone check of passenger "passengerId": the stand-in's
 * account server takes the check as done when asked, so the passenger becomes CHECKED (VerifyPhoneResult).
 */
final class TrainContactVerify implements Handler {
    @Override
    public Object handle(Call call) throws Exception {
        String id = call.require("passengerId");
        JsonObject account = TrainAccounts.of(call, call.param("accountNo"));
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "PHONE_NOT_CHECK");
        answer.addProperty("message", "乘客不存在");
        synchronized (call.data) {
            for (JsonElement e : TrainContacts.passengersOf(call, account)) {
                JsonObject p = e.getAsJsonObject();
                if (id.equals(StandInData.text(p, "passengerId"))) {
                    p.addProperty("checkStatus", "CHECKED");
                    answer.addProperty("status", "CHECKED");
                    answer.addProperty("message", "核验通过");
                }
            }
        }
        return answer;
    }
}
