package stub.server.tmap;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import stub.server.Call;
import stub.server.Handler;
import stub.server.Reply;

/**
 * Stand-in backend, map web service ws/place/v1/suggestion (keyword suggestions): the known places whose title or
 * address contains "keyword"; those in the "region" city first, then, with a "location" ("lat,lng"), the nearest
 * first (each with _distance in metres); at most "page_size" (default 10); "get_subpois" 1 adds "sub_pois". Answers
 * {"status":0,"message":"query ok","count":n,"data":[…]} ({"status":0,…,"data":[]} for an empty keyword).
 */
public class Suggestion implements Handler {

    @Override
    public Object handle(Call call) {
        String keyword = MapPlaces.nonNull(call.param("keyword")).trim();
        String region = call.param("region");
        double[] from = MapPlaces.point(call.param("location"));
        int pageSize;
        try {
            pageSize = Integer.parseInt(MapPlaces.nonNull(call.param("page_size")));
        } catch (NumberFormatException e) {
            pageSize = 10;
        }
        List<MapPlaces.Place> found = new ArrayList<>();
        if (!keyword.isEmpty()) {
            for (MapPlaces.Place place : MapPlaces.all(call)) {
                if (place.title.contains(keyword) || place.address.contains(keyword)) {
                    found.add(place);
                }
            }
        }
        Comparator<MapPlaces.Place> order = Comparator.comparing(place -> MapPlaces.isCity(place.city, region) ? 0 : 1);
        if (from != null) {
            order = order.thenComparingDouble(place -> MapPlaces.distance(from[0], from[1], place.lat, place.lng));
        }
        found.sort(order);
        JsonArray data = new JsonArray();
        for (MapPlaces.Place place : found.subList(0, Math.min(found.size(), Math.max(1, pageSize)))) {
            JsonObject poi = place.toJson();
            if (from != null) {
                poi.addProperty("_distance", Math.round(MapPlaces.distance(from[0], from[1], place.lat, place.lng)));
            }
            data.add(poi);
        }
        JsonObject answer = MapPlaces.answer(0, "query ok");
        answer.addProperty("count", found.size());
        answer.add("data", data);
        if ("1".equals(call.param("get_subpois"))) {
            answer.add("sub_pois", new JsonArray()); // the known places have no sub-places
        }
        return new Reply.Raw(answer);
    }
}
