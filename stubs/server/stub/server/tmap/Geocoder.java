package stub.server.tmap;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

import stub.server.Call;
import stub.server.Handler;
import stub.server.Reply;
import stub.server.StandInData;

/**
 * Stand-in backend, map web service ws/geocoder/v1 (reverse geocoding) for "location" ("lat,lng"): the nearest city
 * of the data file gives province, city and adcode, the nearest known place of that city the district; with
 * "get_poi" 1 the known places within the radius of "poi_options" ("radius=…;page_size=…", default 5000 m and 10),
 * nearest first with _distance, are the pois. address = province + city + district. Answers
 * {"status":0,"message":"query ok","result":{address, formatted_addresses:{recommend}, ad_info, address_component,
 * pois}}; a missing location gives status 310.
 */
public class Geocoder implements Handler {

    @Override
    public Object handle(Call call) {
        // The request's "key" parameter is never read, so no call fails for a missing or wrong
        // key, unlike the Tencent WebService, which answers an error status instead of a result
        // for that.
        double[] point = MapPlaces.point(call.param("location"));
        if (point == null) {
            return new Reply.Raw(MapPlaces.answer(310, "请求参数信息有误"));
        }
        JsonObject city = null;
        double nearestCity = Double.MAX_VALUE;
        for (JsonObject entry : call.data.filter("cities", c -> c.has("lat") && c.has("lng"))) {
            double d = MapPlaces.distance(point[0], point[1], entry.get("lat").getAsDouble(), entry.get("lng").getAsDouble());
            if (d < nearestCity) {
                nearestCity = d;
                city = entry;
            }
        }
        double radius = 5000;
        int pageSize = 10;
        for (String option : MapPlaces.nonNull(call.param("poi_options")).split(";")) {
            String[] pair = option.split("=");
            try {
                if (pair.length == 2 && pair[0].trim().equals("radius")) {
                    radius = Double.parseDouble(pair[1].trim());
                } else if (pair.length == 2 && pair[0].trim().equals("page_size")) {
                    pageSize = Integer.parseInt(pair[1].trim());
                }
            } catch (NumberFormatException ignored) {
                // the default stays
            }
        }
        List<MapPlaces.Place> places = MapPlaces.all(call);
        places.sort(Comparator.comparingDouble(place -> MapPlaces.distance(point[0], point[1], place.lat, place.lng)));
        String district = "";
        for (MapPlaces.Place place : places) {
            if (city != null && place.city == city && !place.district.isEmpty()) {
                district = place.district;
                break;
            }
        }
        JsonObject adInfo = MapPlaces.adInfo(city, district);
        JsonArray pois = new JsonArray();
        if ("1".equals(call.param("get_poi"))) {
            for (MapPlaces.Place place : places) {
                double d = MapPlaces.distance(point[0], point[1], place.lat, place.lng);
                if (d > radius || pois.size() >= pageSize) {
                    break;
                }
                JsonObject poi = place.toJson();
                poi.addProperty("_distance", Math.round(d));
                pois.add(poi);
            }
        }
        String address = adInfo.get("province").getAsString() + adInfo.get("city").getAsString() + district;
        JsonObject formatted = new JsonObject();
        formatted.addProperty("recommend", pois.size() > 0 ? pois.get(0).getAsJsonObject().get("title").getAsString() : address);
        JsonObject component = new JsonObject();
        component.addProperty("nation", "中国");
        component.add("province", adInfo.get("province"));
        component.add("city", adInfo.get("city"));
        component.addProperty("district", district);
        JsonObject result = new JsonObject();
        JsonObject location = new JsonObject();
        location.addProperty("lat", point[0]);
        location.addProperty("lng", point[1]);
        result.add("location", location);
        result.addProperty("address", address);
        result.add("formatted_addresses", formatted);
        result.add("address_component", component);
        result.add("ad_info", adInfo);
        result.addProperty("poi_count", pois.size());
        result.add("pois", pois);
        JsonObject answer = MapPlaces.answer(0, "query ok");
        answer.add("result", result);
        return new Reply.Raw(answer);
    }
}
