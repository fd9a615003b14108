package stub.server.car2;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Set;

import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * Intercity cities (findStartCities / findStartCitiesV2 and findTargetCities / findTargetCitiesV2): the start cities
 * of the lines, or, with "startCityNo", the end cities reached from it. Answer List&lt;CarCityResult&gt;.
 */
final class IntercityCities implements Handler {

    private final boolean target;

    IntercityCities(boolean target) {
        this.target = target;
    }

    @Override
    public Object handle(Call call) {
        String start = call.param("startCityNo");
        JsonArray cities = new JsonArray();
        Set<String> seen = new HashSet<>();
        for (JsonObject line : Car2Store.list(call, "car2Lines")) {
            if (target && start != null && !start.isEmpty() && !start.equals(StandInData.text(line, "startCityNo"))) {
                continue;
            }
            String no = StandInData.text(line, target ? "endCityNo" : "startCityNo");
            if (!seen.add(no)) {
                continue;
            }
            JsonObject city = new JsonObject();
            city.addProperty("cityNo", no);
            city.addProperty("cityName", StandInData.text(line, target ? "endCityName" : "startCityName"));
            city.addProperty("enName", StandInData.text(line, target ? "endEnName" : "startEnName"));
            city.addProperty("shortEnName", StandInData.text(line, target ? "endShortName" : "startShortName"));
            city.addProperty("displayCurName", StandInData.text(line, target ? "endCityName" : "startCityName"));
            cities.add(city);
        }
        return cities;
    }
}
