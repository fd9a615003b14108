package stub.server.base;

import com.google.gson.JsonObject;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * Stand-in backend, op selfInfoNeedToUpgrade (gateway/users): whether the user's own passenger lacks a name or a
 * certificate (UpgradeInfo: needUpdateSelf "1"/"0", selfUpdateToken for the completing update).
 */
public class SelfInfoNeedToUpgrade implements Handler {

    @Override
    public Object handle(Call call) throws ApiError {
        JsonObject user = Accounts.user(call);
        boolean incomplete = Accounts.selfIncomplete(user);
        JsonObject info = new JsonObject();
        info.addProperty("needUpdateSelf", incomplete ? "1" : "0");
        info.addProperty("selfUpdateToken", incomplete ? "self-" + StandInData.text(user, "userNo") : "");
        return info;
    }
}
