package stub.server.ticket;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * ticket/ getStations (bus) and train/ getStations (train): the stations of "cityNo" (bus) or the one of
 * "stationNo", nearest first when "latitude"/"longitude" are given, at most "topNum"; bus stations carry their
 * hot lines when "loadHotLine" is "1" (StationListResult of MapStationInfo).
 */
final class BusStations implements Handler {
    private final boolean train;

    BusStations(boolean train) {
        this.train = train;
    }

    @Override
    public Object handle(Call call) {
        String stationNo = call.param("stationNo");
        String cityNo = call.param("cityNo");
        String list = train ? "ticketTrainStations" : "stations";
        List<JsonObject> stations;
        if (stationNo != null && !stationNo.isEmpty()) {
            stations = call.data.filter(list, s -> stationNo.equals(StandInData.text(s, "stationNo")));
        } else if (cityNo != null && !cityNo.isEmpty()) {
            stations = call.data.filter(list, s -> cityNo.equals(StandInData.text(s, "cityNo")));
        } else {
            stations = call.data.filter(list, s -> true);
        }
        String lat = call.param("latitude");
        String lng = call.param("longitude");
        JsonObject here = null;
        if (lat != null && lng != null) {
            here = new JsonObject();
            here.addProperty("lat", TicketData.number(lat));
            here.addProperty("lng", TicketData.number(lng));
            JsonObject point = here;
            stations = new ArrayList<>(stations);
            stations.sort((a, b) -> Double.compare(TicketData.km(point, a), TicketData.km(point, b)));
        }
        int top = (int) TicketData.number(call.param("topNum"));
        JsonArray data = new JsonArray();
        for (JsonObject s : stations) {
            if (top > 0 && data.size() >= top) {
                break;
            }
            JsonObject station = s;
            if (train) {
                station = s.deepCopy();
                station.addProperty("address", StandInData.text(s, "stationName") + "火车站");
            }
            JsonObject m = TicketData.mapStation(call.data, station, here == null ? -1 : TicketData.km(here, s));
            if (!train && "1".equals(call.param("loadHotLine"))) {
                m.add("hotLines", hotLines(call, s));
            }
            data.add(m);
        }
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer;
    }

    /** The lines leaving a station's city, with the fare from this station to the nearest one there. */
    private static JsonArray hotLines(Call call, JsonObject station) {
        JsonArray lines = new JsonArray();
        String cityNo = StandInData.text(station, "cityNo");
        for (JsonObject line : call.data.filter("ticketBusLines", l -> cityNo.equals(StandInData.text(l, "startCityNo")))) {
            String targetNo = StandInData.text(line, "targetCityNo");
            JsonObject target = TicketData.city(call.data, targetNo);
            List<JsonObject> ends = TicketData.busStations(call.data, targetNo);
            if (target == null || ends.isEmpty()) {
                continue;
            }
            JsonObject start = TicketData.city(call.data, cityNo);
            JsonObject hot = new JsonObject();
            hot.addProperty("startCityNo", cityNo);
            hot.addProperty("startCityName", StandInData.text(start, "cityName"));
            hot.addProperty("startCityType", "1");
            hot.addProperty("endCityNo", targetNo);
            hot.addProperty("endCityName", StandInData.text(target, "cityName"));
            hot.addProperty("endCityType", "1");
            hot.addProperty("price", String.valueOf(TicketData.busFare(station, ends.get(0))));
            lines.add(hot);
        }
        return lines;
    }
}
