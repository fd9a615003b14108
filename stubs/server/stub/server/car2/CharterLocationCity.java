package stub.server.car2;

import com.google.gson.JsonObject;

import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * Charter city of a point (locationCity, "latitude" / "longitude", "bizType"): the nearest charter city of the type
 * within 80 km; without coordinates (the default city of a business) the first such city. Answer LocationCityResult
 * (empty when none).
 */
final class CharterLocationCity implements Handler {

    @Override
    public Object handle(Call call) {
        String bizType = call.param("bizType");
        double lat = Car2Store.number(call.param("latitude"));
        double lng = Car2Store.number(call.param("longitude"));
        JsonObject best = null;
        double bestKm = Double.MAX_VALUE;
        for (JsonObject city : Car2Store.list(call, "charterCities")) {
            if (bizType != null && !bizType.isEmpty() && !city.get("bizTypes").toString().contains("\"" + bizType + "\"")) {
                continue;
            }
            double km = lat == 0 && lng == 0 ? 0 : distanceKm(lat, lng, city.get("lat").getAsDouble(), city.get("lng").getAsDouble());
            if (km < bestKm) {
                bestKm = km;
                best = city;
            }
        }
        JsonObject r = new JsonObject();
        if (best != null && bestKm <= 80) {
            r.addProperty("cityNo", StandInData.text(best, "cityNo"));
            r.addProperty("cityName", StandInData.text(best, "cityName"));
            r.addProperty("adCode", StandInData.text(best, "cityNo"));
        }
        return r;
    }

    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }
}
