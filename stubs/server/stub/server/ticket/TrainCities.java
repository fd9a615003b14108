package stub.server.ticket;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import stub.server.Call;
import stub.server.Handler;

/**
 * train/ station.queryStations: every train station of the timetable, by pinyin, and the hot ones
 * (CityListResult: data, hotList of TrainCityInfo).
 */
final class TrainCities implements Handler {
    @Override
    public Object handle(Call call) {
        JsonArray data = new JsonArray();
        JsonArray hot = new JsonArray();
        java.util.List<JsonObject> stations = call.data.filter("ticketTrainStations", s -> true);
        stations.sort((a, b) -> a.get("pinyin").getAsString().compareTo(b.get("pinyin").getAsString()));
        for (JsonObject s : stations) {
            data.add(Trains.city(s));
            if (s.has("hot") && s.get("hot").getAsBoolean()) {
                hot.add(Trains.city(s));
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        answer.add("hotList", hot);
        return answer;
    }
}
