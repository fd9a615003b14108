package stub.server.ticket;

import com.google.gson.JsonObject;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * ticket/ getLocationCity: the city of the bus station nearest to "latitude"/"longitude" (LocationCity).
 */
final class BusLocationCity implements Handler {
    @Override
    public Object handle(Call call) throws Exception {
        double lat = TicketData.number(call.require("latitude"));
        double lng = TicketData.number(call.require("longitude"));
        JsonObject station = TicketData.nearest(call.data.filter("stations", s -> s.has("lat")), lat, lng);
        JsonObject city = station == null ? null : TicketData.city(call.data, StandInData.text(station, "cityNo"));
        if (city == null) {
            throw new ApiError("1020002", "当前城市暂未开通");
        }
        String name = StandInData.text(city, "cityName");
        JsonObject answer = new JsonObject();
        answer.addProperty("cityNo", StandInData.text(city, "cityNo"));
        answer.addProperty("cityName", name);
        answer.addProperty("alias", name.endsWith("市") ? name.substring(0, name.length() - 1) : name);
        return answer;
    }
}
