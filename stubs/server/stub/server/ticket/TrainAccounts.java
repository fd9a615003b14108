package stub.server.ticket;

import com.google.gson.JsonObject;

import stub.server.Call;
import stub.server.StandInData;

/**
 * The 12306 accounts the stand-in plays ("ticketTrainAccounts": account, password, name, mobile, passengers);
 * an account is linked to the app user who signed in to it (field "linkedUserNo", kept in memory).
 */
final class TrainAccounts {

    private TrainAccounts() {
    }

    /** The account of "accountNo", else the one linked to the call's user, else null. */
    static JsonObject of(Call call, String accountNo) {
        if (accountNo != null && !accountNo.isEmpty()) {
            return call.data.find("ticketTrainAccounts", "account", accountNo);
        }
        JsonObject user = TicketData.userOrNull(call);
        return user == null ? null : call.data.find("ticketTrainAccounts", "linkedUserNo", StandInData.text(user, "userNo"));
    }

    /** An account as TrainDetail.AccountInfo / the Login12306Result fields. */
    static JsonObject info(JsonObject account) {
        JsonObject info = new JsonObject();
        info.addProperty("account", StandInData.text(account, "account"));
        info.addProperty("accountName", StandInData.text(account, "account"));
        info.addProperty("accountNo", StandInData.text(account, "account"));
        info.addProperty("userName", StandInData.text(account, "account"));
        info.addProperty("name", StandInData.text(account, "name"));
        info.addProperty("mobile", StandInData.text(account, "mobile"));
        info.addProperty("phone", StandInData.text(account, "mobile"));
        info.addProperty("loginStatus", "1");
        info.addProperty("accountAvailable", "1");
        info.addProperty("enabled", "1");
        return info;
    }
}
