package stub.server.base;

import com.google.gson.JsonObject;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * Stand-in backend, op deleteRider (gateway/users): removes a passenger (by riderNo) of the logged-in user; the
 * user's own passenger stays (1017005). Answer: no body.
 */
public class DeleteRider implements Handler {

    @Override
    public Object handle(Call call) throws ApiError {
        JsonObject user = Accounts.user(call);
        JsonObject rider = Riders.find(user, call.require("riderNo"));
        if ("1".equals(StandInData.text(rider, "isSelf"))) {
            throw new ApiError("1017005", "本人信息不可删除");
        }
        Accounts.riders(user).remove(rider);
        return null;
    }
}
