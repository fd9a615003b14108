package stub.server.amap;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import stub.server.Call;
import stub.server.Handler;
import stub.server.Reply;

/**
 * Stand-in backend, AMap place search (path amap/place/text): the places whose name or address holds
 * "keywords" (all when empty); with "city", those of that city first (only those when "citylimit" is true);
 * with "location" ("lng,lat") and "radius" (metres), only those within the circle, nearest first; then the page
 * "page" (from 0) of "offset" places. Answers {"status":"1","count":n,"pois":[…]}.
 */
public class PlaceText implements Handler {

    @Override
    public Object handle(Call call) {
        String keywords = Places.nonNull(call.param("keywords")).trim();
        String city = Places.nonNull(call.param("city")).trim();
        boolean cityLimit = Boolean.parseBoolean(call.param("citylimit"));
        double[] center = Places.point(call.param("location"));
        double radius = parse(call.param("radius"), 3000);
        int offset = (int) parse(call.param("offset"), 20);
        int page = (int) parse(call.param("page"), 0);

        List<Places.Place> found = new ArrayList<>();
        for (Places.Place place : Places.all(call)) {
            JsonObject poi = place.toJson();
            boolean matches = keywords.isEmpty() || poi.get("name").getAsString().contains(keywords)
                    || poi.get("address").getAsString().contains(keywords);
            boolean inCity = city.isEmpty() || Places.isCity(place.city, city);
            boolean inBound = center == null || Places.distance(center[0], center[1], place.lat, place.lng) <= radius;
            if (matches && inBound && (inCity || !cityLimit)) {
                found.add(place);
            }
        }
        Comparator<Places.Place> order = Comparator.comparing(place -> city.isEmpty() || Places.isCity(place.city, city) ? 0 : 1);
        if (center != null) {
            order = order.thenComparingDouble(place -> Places.distance(center[0], center[1], place.lat, place.lng));
        }
        found.sort(order);

        JsonArray pois = new JsonArray();
        for (int i = Math.max(0, page) * Math.max(1, offset); i < found.size() && pois.size() < Math.max(1, offset); i++) {
            pois.add(found.get(i).toJson());
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "1");
        answer.addProperty("count", found.size());
        answer.add("pois", pois);
        return new Reply.Raw(answer);
    }

    private static double parse(String text, double fallback) {
        try {
            return text == null || text.isEmpty() ? fallback : Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
