package stub.server.car;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import stub.server.Call;
import stub.server.StandInData;

/**
 * Stand-in backend, car hailing: recommended pick-up spots near a point (searchTpps, "location" = "lng,lat" from the
 * hailing home, "lat,lng" from the address search page): the
 * data file's "places" within 3 km, nearest first, at most 5, as HailingRecommendResult
 * {id, title, location "lng,lat", distance, cityNo, selfed "0", navigationContentNo of a spot with a walking guide}.
 */
final class SearchTpps implements stub.server.Handler {

    private static final double RADIUS = 3000;

    @Override
    public Object handle(Call call) {
        JsonArray result = new JsonArray();
        String location = call.param("location");
        if (location == null || !location.contains(",")) {
            return result;
        }
        String[] parts = location.split(",");
        double lng = CarStore.number(parts[0]);
        double lat = CarStore.number(parts[1]);
        if (Math.abs(lng) <= 90 && Math.abs(lat) > 90) {
            // the address search page sends "lat,lng": a first number that can be a latitude and a second that can't
            lat = lng;
            lng = CarStore.number(parts[1]);
        }
        List<JsonObject> near = new ArrayList<>();
        for (JsonElement item : call.data.list("places")) {
            JsonObject place = item.getAsJsonObject();
            double d = CarStore.distance(lat, lng, place.get("lat").getAsDouble(), place.get("lng").getAsDouble());
            if (d <= RADIUS) {
                JsonObject copy = place.deepCopy();
                copy.addProperty("_d", d);
                near.add(copy);
            }
        }
        near.sort((a, b) -> Double.compare(a.get("_d").getAsDouble(), b.get("_d").getAsDouble()));
        for (JsonObject place : near.subList(0, Math.min(5, near.size()))) {
            JsonObject spot = new JsonObject();
            spot.addProperty("id", StandInData.text(place, "placeNo"));
            spot.addProperty("title", StandInData.text(place, "title"));
            spot.addProperty("location", place.get("lng").getAsString() + "," + place.get("lat").getAsString());
            spot.addProperty("distance", CarStore.text(Math.round(place.get("_d").getAsDouble())));
            spot.addProperty("cityNo", StandInData.text(place, "cityNo"));
            spot.addProperty("selfed", "0");
            spot.addProperty("category", StandInData.text(place, "category"));
            if (place.has("navigationContentNo")) {
                spot.addProperty("navigationContentNo", StandInData.text(place, "navigationContentNo"));
            }
            result.add(spot);
        }
        return result;
    }
}
