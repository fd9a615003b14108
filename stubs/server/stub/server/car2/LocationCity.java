package stub.server.car2;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * Intercity start city of a point (getLocationCity, "latitude" / "longitude"; the handy bus's too): the start city
 * of the line whose pick-up area centre is nearest, within 80 km. Answer LocationCityResult (empty when none).
 */
final class LocationCity implements Handler {

    @Override
    public Object handle(Call call) {
        double lat = Car2Store.number(call.param("latitude"));
        double lng = Car2Store.number(call.param("longitude"));
        JsonObject best = null;
        double bestKm = 80;
        for (JsonObject line : Car2Store.list(call, "car2Lines")) {
            for (JsonElement a : line.getAsJsonArray("startAreas")) {
                JsonObject area = a.getAsJsonObject();
                double km = CharterLocationCity.distanceKm(lat, lng, Car2Store.number(StandInData.text(area, "lat")),
                        Car2Store.number(StandInData.text(area, "lng")));
                if (km <= bestKm) {
                    bestKm = km;
                    best = line;
                }
            }
        }
        JsonObject r = new JsonObject();
        if (best != null) {
            r.addProperty("cityNo", StandInData.text(best, "startCityNo"));
            r.addProperty("cityName", StandInData.text(best, "startCityName"));
            r.addProperty("adCode", StandInData.text(best, "startCityNo"));
        }
        return r;
    }
}
