package stub.server.car;

import com.google.gson.JsonObject;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.StandInData;

/**
 * Stand-in backend, car hailing: the free ride insurance (免费保) of a city (getGiftInsureRule, hailingCityNo):
 * FreeInsureResult {content, protocolList [{title, url}]} from the data file's "carGiftInsure" (one entry a city,
 * "cityNo"); a city without one gets code "2005".
 */
final class GetGiftInsureRule implements stub.server.Handler {

    @Override
    public Object handle(Call call) throws ApiError {
        JsonObject rule = call.data.find("carGiftInsure", "cityNo", call.param("hailingCityNo"));
        if (rule == null) {
            throw new ApiError("2005", "该城市暂无免费保活动");
        }
        JsonObject result = new JsonObject();
        result.addProperty("content", StandInData.text(rule, "content"));
        result.add("protocolList", rule.get("protocolList").deepCopy());
        return result;
    }
}
