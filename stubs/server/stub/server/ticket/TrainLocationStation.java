package stub.server.ticket;

import com.google.gson.JsonObject;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * train/ city.getLocationStation: the train station nearest to "latitude"/"longitude" (TrainLocationStationInfo).
 */
final class TrainLocationStation implements Handler {
    @Override
    public Object handle(Call call) throws Exception {
        double lat = TicketData.number(call.require("latitude"));
        double lng = TicketData.number(call.require("longitude"));
        JsonObject station = TicketData.nearest(call.data.filter("ticketTrainStations", s -> s.has("lat")), lat, lng);
        if (station == null) {
            throw new ApiError("2010001", "附近暂无火车站");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("stationNo", StandInData.text(station, "stationNo"));
        answer.addProperty("stationName", StandInData.text(station, "stationName"));
        return answer;
    }
}
