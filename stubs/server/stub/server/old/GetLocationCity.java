package stub.server.old;

import com.google.gson.JsonObject;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/** lines/ getLocationCity: the data file's city nearest to longitude/latitude -> cityNo, cityName. */
final class GetLocationCity implements Handler {
    @Override
    public Object handle(Call call) throws Exception {
        JsonObject here = new JsonObject();
        try {
            here.addProperty("lat", Double.parseDouble(call.require("latitude")));
            here.addProperty("lng", Double.parseDouble(call.require("longitude")));
        } catch (NumberFormatException e) {
            throw new ApiError("9001", "定位坐标错误");
        }
        JsonObject nearest = null;
        for (JsonObject city : call.data.filter("cities", c -> c.has("lat"))) {
            if (nearest == null || OldData.km(here, city) < OldData.km(here, nearest)) {
                nearest = city;
            }
        }
        if (nearest == null) {
            throw new ApiError("2001", "当前城市未开通");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("cityNo", StandInData.text(nearest, "cityNo"));
        answer.addProperty("cityName", StandInData.text(nearest, "cityName"));
        return OldAnswer.ok(answer);
    }
}
