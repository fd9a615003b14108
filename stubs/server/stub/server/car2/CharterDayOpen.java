package stub.server.car2;

import com.google.gson.JsonObject;

import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * Day charter config of a city (day_open, "departureCityNo"): its service area ("serviceArea" of the charter city:
 * areaType, centre, rangeList, pointList). Answer CharterDayConfigResult.
 */
final class CharterDayOpen implements Handler {

    @Override
    public Object handle(Call call) {
        String cityNo = call.param("departureCityNo");
        JsonObject r = new JsonObject();
        r.addProperty("cityNo", cityNo);
        for (JsonObject city : Car2Store.list(call, "charterCities")) {
            if (StandInData.text(city, "cityNo").equals(cityNo) && city.has("serviceArea")) {
                r.add("serviceArea", city.get("serviceArea"));
            }
        }
        return r;
    }
}
