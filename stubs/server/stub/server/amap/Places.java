package stub.server.amap;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import stub.server.Call;
import stub.server.StandInData;

/**
 * Stand-in backend: the places the AMap search stand-in knows, one per station and place of the data file, with
 * the city (and its province) it belongs to, and the distance between two points.
 */
final class Places {

    /** A station or a place of the data file as a place. */
    static final class Place {
        final JsonObject station;
        final JsonObject city;
        final double lat;
        final double lng;

        Place(JsonObject station, JsonObject city) {
            this.station = station;
            this.city = city;
            lat = station.get("lat").getAsDouble();
            lng = station.get("lng").getAsDouble();
        }

        String cityName() {
            return city == null ? "" : nonNull(StandInData.text(city, "cityName"));
        }

        /** The district: a place's own, or the station's address after its city name ("贵阳市云岩区" gives "云岩区"). */
        String district() {
            if (station.has("district")) {
                return StandInData.text(station, "district");
            }
            String address = nonNull(StandInData.text(station, "address"));
            String cityName = cityName();
            return !cityName.isEmpty() && address.startsWith(cityName) ? address.substring(cityName.length()) : "";
        }

        /** The place in the answer's form: its "address" is what follows the city and district, given apart. */
        JsonObject toJson() {
            String address = nonNull(StandInData.text(station, "address"));
            String area = cityName() + district();
            JsonObject poi = new JsonObject();
            poi.addProperty("id", StandInData.text(station, station.has("placeNo") ? "placeNo" : "stationNo"));
            poi.addProperty("name", StandInData.text(station, station.has("title") ? "title" : "stationName"));
            poi.addProperty("address", address.startsWith(area) ? address.substring(area.length()) : address);
            poi.addProperty("location", lng + "," + lat);
            poi.addProperty("pname", city == null ? "" : nonNull(StandInData.text(city, "provinceName")));
            poi.addProperty("cityname", cityName());
            poi.addProperty("adname", district());
            return poi;
        }
    }

    private Places() {
    }

    static List<Place> all(Call call) {
        List<Place> places = new ArrayList<>();
        for (JsonObject station : call.data.filter("stations", s -> s.has("lat") && s.has("lng"))) {
            places.add(new Place(station, call.data.find("cities", "cityNo", StandInData.text(station, "cityNo"))));
        }
        for (JsonObject place : call.data.filter("places", p -> p.has("lat") && p.has("lng"))) {
            places.add(new Place(place, call.data.find("cities", "cityNo", StandInData.text(place, "cityNo"))));
        }
        return places;
    }

    /** Whether a city entry is the one the app names (name with or without 市, or its number / adcode). */
    static boolean isCity(JsonObject city, String named) {
        if (city == null || named == null || named.isEmpty()) {
            return false;
        }
        String name = nonNull(StandInData.text(city, "cityName"));
        String shortName = name.endsWith("市") ? name.substring(0, name.length() - 1) : name;
        return named.equals(name) || named.equals(shortName) || named.equals(StandInData.text(city, "cityNo"))
                || named.equals(StandInData.text(city, "adCode"));
    }

    /** Metres between two points (haversine). */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** "lng,lat" as {lat, lng}, or null. */
    static double[] point(String location) {
        if (location == null) {
            return null;
        }
        String[] parts = location.split(",");
        if (parts.length != 2) {
            return null;
        }
        try {
            return new double[]{Double.parseDouble(parts[1].trim()), Double.parseDouble(parts[0].trim())};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static String nonNull(String text) {
        return text == null ? "" : text;
    }
}
