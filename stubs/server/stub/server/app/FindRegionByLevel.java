package stub.server.app;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * Stand-in backend, op findRegionByLevel (gateway/base/region): the regions of the levels in the request's
 * "multipleLevels" (2 = city, 3 = district) from the data file's "cities" (Region: name, alias, pinyin,
 * shortPinyin, adCode, lat, lng). The data's cities are level 2.
 */
public class FindRegionByLevel implements Handler {

    @Override
    public Object handle(Call call) throws ApiError {
        JsonElement levels = call.bodyObject().get("multipleLevels");
        boolean cities = false;
        if (levels != null && levels.isJsonArray()) {
            for (JsonElement level : levels.getAsJsonArray()) {
                cities |= "2".equals(level.getAsString());
            }
        } else {
            throw new ApiError("9001", "缺少参数: multipleLevels");
        }
        JsonArray regions = new JsonArray();
        if (!cities) {
            return regions;
        }
        for (JsonElement item : call.data.list("cities")) {
            JsonObject city = item.getAsJsonObject();
            JsonObject region = new JsonObject();
            String pinyin = StandInData.text(city, "pinyin");
            region.addProperty("name", StandInData.text(city, "cityName"));
            region.addProperty("alias", StandInData.text(city, "provinceName"));
            region.addProperty("pinyin", pinyin);
            region.addProperty("shortPinyin", shortPinyin(StandInData.text(city, "shortPinyin"), pinyin));
            region.addProperty("adCode", StandInData.text(city, "adCode"));
            region.addProperty("lat", StandInData.text(city, "lat"));
            region.addProperty("lng", StandInData.text(city, "lng"));
            regions.add(region);
        }
        return regions;
    }

    private static String shortPinyin(String given, String pinyin) {
        if (given != null) {
            return given;
        }
        return pinyin == null || pinyin.isEmpty() ? "" : pinyin.substring(0, 1);
    }
}
