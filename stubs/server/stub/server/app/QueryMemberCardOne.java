package stub.server.app;

import com.google.gson.JsonObject;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.Handler;

/**
 * Stand-in backend, op queryMemberCardOne (gateway/activity/memberCard): the data file's "memberCards" entry of
 * "memberCardId" (MemberCardResultG, with its benefits).
 */
public class QueryMemberCardOne implements Handler {

    @Override
    public Object handle(Call call) throws ApiError {
        JsonObject card = call.data.find("memberCards", "id", call.require("memberCardId"));
        if (card == null) {
            throw new ApiError("4004", "会员卡不存在");
        }
        return card.deepCopy();
    }
}
