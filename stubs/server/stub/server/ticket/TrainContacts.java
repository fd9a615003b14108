package stub.server.ticket;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * train/ user.contacts.list: the passengers of the 12306 account "accountNo" (else the account linked to the
 * user; without one, the user's own train passengers, list "ticketTrainContacts") (PassengerListResult).
 */
final class TrainContacts implements Handler {
    @Override
    public Object handle(Call call) throws Exception {
        JsonObject account = TrainAccounts.of(call, call.param("accountNo"));
        JsonArray passengers = new JsonArray();
        for (JsonElement e : passengersOf(call, account)) {
            passengers.add(e.deepCopy());
        }
        JsonObject answer = new JsonObject();
        answer.add("passengers", passengers);
        if (account != null) {
            answer.add("accountInfo", TrainAccounts.info(account));
        }
        return answer;
    }

    /** The live passenger list of an account, or of the signed-in user when there is none. */
    static JsonArray passengersOf(Call call, JsonObject account) throws ApiError {
        if (account != null) {
            if (!account.has("passengers")) {
                account.add("passengers", new JsonArray());
            }
            return account.getAsJsonArray("passengers");
        }
        JsonObject user = TicketData.user(call);
        String userNo = StandInData.text(user, "userNo");
        JsonObject own = call.data.find("ticketTrainContacts", "userNo", userNo);
        if (own == null) {
            own = new JsonObject();
            own.addProperty("userNo", userNo);
            own.add("passengers", new JsonArray());
            call.data.list("ticketTrainContacts").add(own);
        }
        return own.getAsJsonArray("passengers");
    }
}
