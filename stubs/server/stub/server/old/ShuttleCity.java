package stub.server.old;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * shuttle/city: getOpenCityInfo, the cities the shuttle serves (data list "shuttleCities": cityCode,
 * cityName, serviceCityName, area circles of latitude/longitude/radius in km, countys), as
 * {"data": {cityCode: city}}.
 */
final class ShuttleCity implements Handler {
    @Override
    public Object handle(Call call) throws Exception {
        String op = ShuttleAnswer.operation(call);
        if (!"getOpenCityInfo".equals(op)) {
            return ShuttleAnswer.fail("S405", "stand-in: no shuttle operation " + op);
        }
        JsonObject cities = new JsonObject();
        for (JsonObject city : call.data.filter("shuttleCities", c -> true)) {
            JsonObject info = city.deepCopy();
            info.remove("cityCode");
            cities.add(StandInData.text(city, "cityCode"), info);
        }
        JsonObject answer = new JsonObject();
        answer.add("data", cities);
        return ShuttleAnswer.ok(answer);
    }

    /** True when the point lies within an area circle of an open city (as the app's DistanceUtil measures). */
    static boolean served(Call call, JsonObject point) {
        for (JsonObject city : call.data.filter("shuttleCities", c -> true)) {
            for (JsonElement area : city.getAsJsonArray("area")) {
                JsonObject circle = area.getAsJsonObject();
                JsonObject centre = new JsonObject();
                centre.add("lat", circle.get("latitude"));
                centre.add("lng", circle.get("longitude"));
                if (OldData.km(centre, point) <= circle.get("radius").getAsDouble()) {
                    return true;
                }
            }
        }
        return false;
    }
}
