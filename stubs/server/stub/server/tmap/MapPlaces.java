package stub.server.tmap;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import stub.server.Call;
import stub.server.StandInData;

/**
 * Stand-in backend, map web service (the host apis.map.qq.com of the Tencent SDK stand-ins): the places it knows,
 * the "places" and "stations" of the data file with the city (province, adcode) they belong to, in the Tencent
 * WebService form.
 */
final class MapPlaces {

    static final class Place {
        final String id;
        final String title;
        final String address;
        final String district;
        final String category;
        final JsonObject city;
        final double lat;
        final double lng;

        Place(String id, String title, String address, String district, String category, JsonObject city,
              double lat, double lng) {
            this.id = id;
            this.title = title;
            this.address = address;
            this.district = district;
            this.category = category;
            this.city = city;
            this.lat = lat;
            this.lng = lng;
        }

        String cityName() {
            return city == null ? "" : nonNull(StandInData.text(city, "cityName"));
        }

        /** {id, title, address, category, province, city, district, adcode, location:{lat,lng}, ad_info:{…}}. */
        JsonObject toJson() {
            JsonObject adInfo = adInfo(city, district);
            JsonObject location = new JsonObject();
            location.addProperty("lat", lat);
            location.addProperty("lng", lng);
            JsonObject poi = new JsonObject();
            poi.addProperty("id", id);
            poi.addProperty("title", title);
            poi.addProperty("address", address);
            poi.addProperty("category", category);
            for (String field : new String[]{"province", "city", "district", "adcode"}) {
                poi.add(field, adInfo.get(field));
            }
            poi.add("location", location);
            poi.add("ad_info", adInfo);
            return poi;
        }
    }

    private MapPlaces() {
    }

    static List<Place> all(Call call) {
        List<Place> places = new ArrayList<>();
        for (JsonObject item : call.data.filter("places", p -> p.has("lat") && p.has("lng"))) {
            places.add(new Place(StandInData.text(item, "placeNo"), StandInData.text(item, "title"),
                    nonNull(StandInData.text(item, "address")), nonNull(StandInData.text(item, "district")),
                    nonNull(StandInData.text(item, "category")),
                    call.data.find("cities", "cityNo", StandInData.text(item, "cityNo")),
                    item.get("lat").getAsDouble(), item.get("lng").getAsDouble()));
        }
        for (JsonObject item : call.data.filter("stations", s -> s.has("lat") && s.has("lng"))) {
            JsonObject city = call.data.find("cities", "cityNo", StandInData.text(item, "cityNo"));
            String address = nonNull(StandInData.text(item, "address"));
            String cityName = city == null ? "" : nonNull(StandInData.text(city, "cityName"));
            String district = !cityName.isEmpty() && address.startsWith(cityName) ? address.substring(cityName.length()) : "";
            places.add(new Place(StandInData.text(item, "stationNo"), StandInData.text(item, "stationName"), address,
                    district, "交通设施", city, item.get("lat").getAsDouble(), item.get("lng").getAsDouble()));
        }
        return places;
    }

    /** {province, city, district, adcode} of a city entry (adcode of the city). */
    static JsonObject adInfo(JsonObject city, String district) {
        JsonObject adInfo = new JsonObject();
        adInfo.addProperty("nation", "中国");
        adInfo.addProperty("province", city == null ? "" : nonNull(StandInData.text(city, "provinceName")));
        adInfo.addProperty("city", city == null ? "" : nonNull(StandInData.text(city, "cityName")));
        adInfo.addProperty("district", nonNull(district));
        // The adcode is always the city's, even when a district is filled in, unlike the Tencent
        // WebService, whose ad_info adcode is that of the district the point lies in.
        adInfo.addProperty("adcode", city == null ? "" : nonNull(StandInData.text(city, "adCode")));
        return adInfo;
    }

    /** Whether a city entry is the one named (name with or without 市, its number or its adcode). */
    static boolean isCity(JsonObject city, String named) {
        if (city == null || named == null || named.isEmpty()) {
            return false;
        }
        String name = nonNull(StandInData.text(city, "cityName"));
        String shortName = name.endsWith("市") ? name.substring(0, name.length() - 1) : name;
        return named.equals(name) || named.equals(shortName) || named.equals(StandInData.text(city, "cityNo"))
                || named.equals(StandInData.text(city, "adCode"));
    }

    /** "lat,lng" as {lat, lng}, or null. */
    static double[] point(String location) {
        if (location == null) {
            return null;
        }
        String[] parts = location.split(",");
        if (parts.length != 2) {
            return null;
        }
        try {
            return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Metres between two points (great circle). */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static JsonObject answer(int status, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("message", message);
        return answer;
    }

    static String nonNull(String text) {
        return text == null ? "" : text;
    }
}
