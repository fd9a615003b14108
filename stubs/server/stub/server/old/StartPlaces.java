package stub.server.old;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * lines/ queryAllConnStartPlace, ticket/ getStartHotCity, ticket/ getTargetHotCity, lines/ queryTargetPlace:
 * the cities that have stations (as CityModel) in "data". Hot cities are the ones with the most stations
 * (at most 6); target places leave out the start ("startNo", a city or station number).
 */
final class StartPlaces implements Handler {

    private final boolean hot;
    private final boolean target;

    StartPlaces(boolean hot, boolean target) {
        this.hot = hot;
        this.target = target;
    }

    @Override
    public Object handle(Call call) throws Exception {
        String startNo = call.param("startNo");
        String startCity = startNo;
        JsonObject station = startNo == null ? null : call.data.find("stations", "stationNo", startNo);
        if (station != null) {
            startCity = StandInData.text(station, "cityNo");
        }
        List<JsonObject> cities = new ArrayList<>();
        for (JsonObject city : call.data.filter("cities", c -> true)) {
            String no = StandInData.text(city, "cityNo");
            if (OldData.stations(call.data, no).isEmpty()) {
                continue;
            }
            if (target && no.equals(startCity)) {
                continue;
            }
            cities.add(city);
        }
        if (hot) {
            cities.sort(Comparator.comparingInt((JsonObject c) -> -OldData.stations(call.data, StandInData.text(c, "cityNo")).size()));
            cities = cities.subList(0, Math.min(6, cities.size()));
        }
        JsonArray data = new JsonArray();
        for (JsonObject city : cities) {
            data.add(OldData.cityModel(call.data, city));
        }
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return OldAnswer.ok(answer);
    }
}
