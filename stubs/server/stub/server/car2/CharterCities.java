package stub.server.car2;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import stub.server.Call;
import stub.server.Handler;

/**
 * Charter cities (cities, "bizType" DAY or LINE): the "charterCities" whose "bizTypes" hold the type.
 * Answer List&lt;CharterCityResult&gt;.
 */
final class CharterCities implements Handler {

    @Override
    public Object handle(Call call) {
        String bizType = call.param("bizType");
        JsonArray cities = new JsonArray();
        for (JsonObject city : Car2Store.list(call, "charterCities")) {
            if (bizType == null || bizType.isEmpty() || city.get("bizTypes").toString().contains("\"" + bizType + "\"")) {
                JsonObject c = city.deepCopy();
                c.remove("bizTypes");
                c.remove("lat");
                c.remove("lng");
                cities.add(c);
            }
        }
        return cities;
    }
}
