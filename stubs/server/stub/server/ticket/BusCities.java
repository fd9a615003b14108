package stub.server.ticket;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashSet;
import java.util.Set;

import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * ticket/ getConnStartCity, getStartHotCity, getTargetPlace, getTargetHotCity: the cities a bus line starts
 * from, or the cities the lines from "startNo" (a city or station number; every line's end without it) reach,
 * as CityInfo (data, and hotCities for the hot lists: those cities with more than one departure station or line).
 */
final class BusCities implements Handler {
    private final boolean target;
    private final boolean hot;

    BusCities(boolean target, boolean hot) {
        this.target = target;
        this.hot = hot;
    }

    @Override
    public Object handle(Call call) {
        String startNo = call.param("startNo");
        String startCity = startNo == null || startNo.isEmpty() ? null : TicketData.busCityNo(call.data, startNo);
        Set<String> cityNos = new LinkedHashSet<>();
        for (JsonObject line : call.data.filter("ticketBusLines", l -> true)) {
            if (!target) {
                cityNos.add(StandInData.text(line, "startCityNo"));
            } else if (startCity == null || startCity.equals(StandInData.text(line, "startCityNo"))) {
                cityNos.add(StandInData.text(line, "targetCityNo"));
            }
        }
        JsonArray cities = new JsonArray();
        JsonArray hotCities = new JsonArray();
        for (String cityNo : cityNos) {
            JsonObject city = TicketData.city(call.data, cityNo);
            if (city == null) {
                continue;
            }
            JsonObject info = TicketData.busCity(call.data, city);
            cities.add(info);
            String field = target ? "targetCityNo" : "startCityNo";
            if (call.data.filter("ticketBusLines", l -> cityNo.equals(StandInData.text(l, field))).size() > 1
                    || info.getAsJsonArray("stations").size() > 1) {
                hotCities.add(info);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("data", cities);
        if (hot) {
            answer.add("hotCities", hotCities);
        }
        return answer;
    }
}
