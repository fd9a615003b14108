package stub.server.app;

import com.google.gson.JsonObject;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * Stand-in backend, op queryMemberCardListStatus (gateway/activity/memberCard): whether member cards are sold in
 * the request's "region" (MemberCardStatus.status "1"/"0"): the region's application config ("memberCardSwitch"),
 * else the country-wide one.
 */
public class QueryMemberCardListStatus implements Handler {

    @Override
    public Object handle(Call call) throws ApiError {
        String region = call.param("region");
        JsonObject config = call.data.find("applications", "adCode", region);
        if (config == null) {
            config = call.data.find("applications", "adCode", "000000");
        }
        String status = config == null ? null : StandInData.text(config, "memberCardSwitch");
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status == null ? "0" : status);
        return answer;
    }
}
