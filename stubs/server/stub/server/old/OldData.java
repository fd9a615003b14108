package stub.server.old;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.StandInData;

/**
 * What the older generation's handlers compute their answers from: the data file's users, cities and
 * stations, the older bus shifts (departure times per line, fare per kilometre) and the orders made.
 */
final class OldData {

    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** Departure times of every bus line of the older screens. */
    static final String[] DEPARTURES = {"08:00", "10:30", "14:00", "17:30"};
    /** Fare in yuan per kilometre of straight-line distance, and the booking fee per ticket. */
    static final double FARE_PER_KM = 0.35;
    static final int SERVICE_PRICE = 3;

    private OldData() {
    }

    /** The signed-in user of the call's "userToken" (body or pubRequest), else ApiError S004-style. */
    static JsonObject user(Call call) throws ApiError {
        String token = call.param("userToken");
        if (token == null || token.isEmpty()) {
            token = call.userToken();
        }
        JsonObject user = call.data.userByToken(token);
        if (user == null) {
            throw new ApiError("1020001", "请先登录");
        }
        return user;
    }

    static JsonObject city(StandInData data, String cityNo) {
        return data.find("cities", "cityNo", cityNo);
    }

    /** The stations of a city number, or the one station of a station number. */
    static List<JsonObject> stations(StandInData data, String no) {
        JsonObject station = data.find("stations", "stationNo", no);
        if (station != null) {
            List<JsonObject> one = new ArrayList<>();
            one.add(station);
            return one;
        }
        return data.filter("stations", s -> no != null && no.equals(StandInData.text(s, "cityNo")));
    }

    /** A city as the older CityModel: cityNo, alias, names, type CITY ("1") and its stations. */
    static JsonObject cityModel(StandInData data, JsonObject city) {
        JsonObject model = new JsonObject();
        String name = StandInData.text(city, "cityName");
        model.addProperty("cityNo", StandInData.text(city, "cityNo"));
        model.addProperty("alias", name);
        model.addProperty("shortName", name);
        model.addProperty("fullName", name);
        model.addProperty("parentRegion", StandInData.text(city, "provinceName"));
        model.addProperty("type", "1");
        JsonArray stations = new JsonArray();
        for (JsonObject s : stations(data, StandInData.text(city, "cityNo"))) {
            JsonObject station = new JsonObject();
            station.addProperty("stationNo", StandInData.text(s, "stationNo"));
            station.addProperty("fullName", StandInData.text(s, "stationName"));
            station.addProperty("shortName", StandInData.text(s, "stationName"));
            station.addProperty("alias", StandInData.text(s, "stationName"));
            stations.add(station);
        }
        model.add("stations", stations);
        return model;
    }

    /** Straight-line distance in km between two entries with lat/lng. */
    static double km(JsonObject a, JsonObject b) {
        double lat1 = Math.toRadians(a.get("lat").getAsDouble());
        double lat2 = Math.toRadians(b.get("lat").getAsDouble());
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.get("lng").getAsDouble() - a.get("lng").getAsDouble());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.asin(Math.sqrt(h));
    }

    /** Fare of a line (whole yuan, at least 5). */
    static int fare(JsonObject from, JsonObject to) {
        return Math.max(5, (int) Math.round(km(from, to) * FARE_PER_KM));
    }

    /** Seats left on a shift: 45 less one per ticket held on it (not given up nor refunded). */
    static int seats(StandInData data, String signId) {
        int sold = 0;
        for (JsonObject order : data.filter("oldOrders", o -> signId.equals(StandInData.text(o, "signId")))) {
            for (com.google.gson.JsonElement t : order.getAsJsonArray("ticketDetails")) {
                String state = StandInData.text(t.getAsJsonObject(), "state");
                sold += "cancelled".equals(state) || "backed".equals(state) ? 0 : 1;
            }
        }
        return 45 - sold;
    }

    /** signId = startStationNo|targetStationNo|yyyy-MM-dd HH:mm. */
    static String signId(JsonObject from, JsonObject to, String drvTime) {
        return StandInData.text(from, "stationNo") + "|" + StandInData.text(to, "stationNo") + "|" + drvTime;
    }

    /** The page of a content of the data file (a notice, an agreement), by its code. */
    static String contentPage(JsonObject content) {
        return "https://wap.ticket.example/content/detail?code=" + StandInData.text(content, "code");
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static boolean departed(String drvTime) {
        return LocalDateTime.parse(drvTime + ":00", TIME).isBefore(LocalDateTime.now());
    }

    static LocalDate date(String text) {
        return LocalDate.parse(text.substring(0, 10), DATE);
    }
}
