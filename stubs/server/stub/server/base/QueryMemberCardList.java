package stub.server.base;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * Stand-in backend, op queryMemberCardList (gateway/activity/memberCard): the member cards on sale in the request's
 * region (adCode; cards of region "000000" are sold everywhere) from the data file's "memberCards"
 * (List&lt;MemberCardResultG&gt;).
 */
public class QueryMemberCardList implements Handler {

    @Override
    public Object handle(Call call) {
        String region = call.param("region");
        JsonArray list = new JsonArray();
        for (JsonElement item : call.data.list("memberCards")) {
            JsonObject card = item.getAsJsonObject();
            String cardRegion = StandInData.text(card, "region");
            if ("000000".equals(cardRegion) || (region != null && region.equals(cardRegion))) {
                list.add(card.deepCopy());
            }
        }
        return list;
    }
}
