package stub.server.ticket;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * train/ schedule.queryStopOver: every stop of train "trainNo" with its number (站序), times and stay; the stops of the leg
 * "fromStationNo" -> "toStationNo" are nodes (0), those between passed (1), the others outside (2)
 * (StationInfo2.StopOverResult).
 */
final class TrainStopOver implements Handler {
    @Override
    public Object handle(Call call) throws Exception {
        JsonObject train = TicketData.train(call.data, call.require("trainNo"));
        int[] leg = TicketData.leg(train, call.param("fromStationNo"), call.param("toStationNo"));
        JsonArray stops = train.getAsJsonArray("stops");
        JsonArray data = new JsonArray();
        for (int i = 0; i < stops.size(); i++) {
            JsonObject stop = stops.get(i).getAsJsonObject();
            JsonObject station = TicketData.trainStation(call.data, StandInData.text(stop, "stationNo"));
            String arrive = StandInData.text(stop, "arrive");
            String depart = StandInData.text(stop, "depart");
            JsonObject s = new JsonObject();
            s.addProperty("stationNo", String.format("%02d", i + 1));
            s.addProperty("stationName", StandInData.text(station, "stationName"));
            s.addProperty("arriveTime", arrive == null ? "----" : arrive);
            s.addProperty("startTime", depart == null ? "----" : depart);
            s.addProperty("stayTime", arrive == null || depart == null ? "----"
                    : (TicketData.minutes(depart) - TicketData.minutes(arrive) + 1440) % 1440 + "分");
            String type = "2";
            if (leg != null && (i == leg[0] || i == leg[1])) {
                type = "0";
            } else if (leg != null && i > leg[0] && i < leg[1]) {
                type = "1";
            }
            s.addProperty("stationType", type);
            data.add(s);
        }
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer;
    }
}
