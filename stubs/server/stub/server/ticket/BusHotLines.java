package stub.server.ticket;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * ticket/ getCityOrStationHotLines: the hot lines (List of HotLine) leaving the city "cityNo", or the station
 * "stationNo" when given (start type "2"): one line per target city of the bus lines, with the lowest fare from the
 * start's stations to that city's stations, the lines with the most tickets bought first, at most "topNum".
 */
final class BusHotLines implements Handler {

    @Override
    public Object handle(Call call) throws Exception {
        String stationNo = call.param("stationNo");
        boolean station = stationNo != null && !stationNo.isEmpty();
        String startNo = station ? stationNo : call.require("cityNo");
        List<JsonObject> starts = TicketData.busStations(call.data, startNo);
        String cityNo = TicketData.busCityNo(call.data, startNo);
        JsonObject startCity = TicketData.city(call.data, cityNo);
        List<JsonObject> lines = new ArrayList<>();
        List<Integer> bought = new ArrayList<>();
        for (JsonObject line : call.data.filter("ticketBusLines", l -> cityNo.equals(StandInData.text(l, "startCityNo")))) {
            String targetNo = StandInData.text(line, "targetCityNo");
            JsonObject target = TicketData.city(call.data, targetNo);
            int fare = Integer.MAX_VALUE;
            for (JsonObject from : starts) {
                for (JsonObject to : TicketData.busStations(call.data, targetNo)) {
                    fare = Math.min(fare, TicketData.busFare(from, to));
                }
            }
            if (startCity == null || target == null || fare == Integer.MAX_VALUE) {
                continue;
            }
            JsonObject hot = new JsonObject();
            hot.addProperty("startCityNo", startNo);
            hot.addProperty("startCityName", station ? StandInData.text(starts.get(0), "stationName")
                    : StandInData.text(TicketData.busCity(call.data, startCity), "alias"));
            hot.addProperty("startCityType", station ? "2" : "1");
            hot.addProperty("endCityNo", targetNo);
            hot.addProperty("endCityName", StandInData.text(TicketData.busCity(call.data, target), "alias"));
            hot.addProperty("endCityType", "1");
            hot.addProperty("price", String.valueOf(fare));
            int count = tickets(call, starts, targetNo);
            int at = 0;
            while (at < bought.size() && bought.get(at) >= count) {
                at++;
            }
            lines.add(at, hot);
            bought.add(at, count);
        }
        int top = (int) TicketData.number(call.param("topNum"));
        JsonArray answer = new JsonArray();
        for (JsonObject hot : lines) {
            if (top > 0 && answer.size() >= top) {
                break;
            }
            answer.add(hot);
        }
        return answer;
    }

    /** Tickets of the orders paid from one of the start's stations to a station of the target city. */
    private static int tickets(Call call, List<JsonObject> starts, String targetCityNo) {
        int count = 0;
        for (JsonObject order : call.data.filter(TicketData.BUS_ORDERS, o -> o.has("payTime"))) {
            String[] sign = StandInData.text(order, "signId").split("\\|");
            JsonObject to = TicketData.busStation(call.data, sign[2]);
            boolean fromStart = starts.stream().anyMatch(s -> sign[1].equals(StandInData.text(s, "stationNo")));
            if (fromStart && to != null && targetCityNo.equals(StandInData.text(to, "cityNo"))) {
                count += order.getAsJsonArray("tickets").size();
            }
        }
        return count;
    }
}
