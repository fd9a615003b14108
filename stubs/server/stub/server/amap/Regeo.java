/*
 * Answers the reverse geocoding call from the data file in three steps over Places: pick the
 * nearest city, sort every station and place by distance, then take the district and the places
 * within the radius. A bad location throws ApiError, so StandInServer answers in its pubResponse
 * envelope with code 20000. Success is a Reply.Raw, so it goes out without that envelope.
 */
package stub.server.amap;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.Handler;
import stub.server.Reply;
import stub.server.StandInData;

/**
 * Stand-in backend, AMap reverse geocoding (path amap/geocode/regeo): for "location" ("lng,lat") the nearest
 * city of the data file gives province and city, the nearest station or place of that city the district, and
 * the stations and places within "radius" metres (nearest first) the places. formatted_address joins province, city,
 * district and the nearest place's name. Answers {"status":"1","regeocode":{…}}.
 */
public class Regeo implements Handler {

    @Override
    public Object handle(Call call) throws ApiError {
        // Places.point swaps the order: "106.7,26.6" gives {26.6, 106.7}, so point[0] is the
        // latitude.
        double[] point = Places.point(call.param("location"));
        if (point == null) {
            throw new ApiError("20000", "location 参数非法");
        }
        double radius;
        // A missing radius becomes "", which Double.parseDouble rejects like any other text, so
        // both fall back to 1000 metres.
        try {
            radius = Double.parseDouble(Places.nonNull(call.param("radius")));
        } catch (NumberFormatException e) {
            radius = 1000;
        }
        JsonObject city = null;
        double nearestCity = Double.MAX_VALUE;
        for (JsonObject entry : call.data.filter("cities", c -> c.has("lat") && c.has("lng"))) {
            double d = Places.distance(point[0], point[1], entry.get("lat").getAsDouble(), entry.get("lng").getAsDouble());
            // Strict < keeps the first of equally near cities; with no city that has lat and lng,
            // city stays null and province, city and district stay empty.
            if (d < nearestCity) {
                nearestCity = d;
                city = entry;
            }
        }
        List<Places.Place> places = Places.all(call);
        places.sort(Comparator.comparingDouble(place -> Places.distance(point[0], point[1], place.lat, place.lng)));

        String district = "";
        for (Places.Place place : places) {
            // Identity comparison works because filter and find both hand out the same JsonObject
            // instances of the data file.
            if (city != null && place.city == city) {
                district = place.district();
                break;
            }
        }
        JsonArray pois = new JsonArray();
        // The places are already sorted, so pois is nearest first and pois.get(0) is the nearest
        // place inside the radius.
        for (Places.Place place : places) {
            if (Places.distance(point[0], point[1], place.lat, place.lng) <= radius) {
                pois.add(place.toJson());
            }
        }
        String province = city == null ? "" : Places.nonNull(StandInData.text(city, "provinceName"));
        String cityName = city == null ? "" : Places.nonNull(StandInData.text(city, "cityName"));
        String nearest = pois.size() == 0 ? "" : pois.get(0).getAsJsonObject().get("name").getAsString();

        JsonObject component = new JsonObject();
        component.addProperty("province", province);
        component.addProperty("city", cityName);
        component.addProperty("district", district);
        JsonObject regeocode = new JsonObject();
        regeocode.addProperty("formatted_address", province + cityName + district + nearest);
        regeocode.add("addressComponent", component);
        regeocode.add("pois", pois);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "1");
        answer.add("regeocode", regeocode);
        return new Reply.Raw(answer);
    }
}
