package stub.server.ticket;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;

import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * ticket/ getCustomSchedules: the bus shifts of "drvDate" from "startStationNo" (else "startCityNo") to
 * "endCityNo" (else the station named "endName"), not yet departed, by departure time (CustomSchedules:
 * schedules; no intercity, hire or train rows on this stand-in). No line between the two cities -> no shifts.
 */
final class CustomSchedules implements Handler {
    @Override
    public Object handle(Call call) throws Exception {
        LocalDate day = TicketData.date(call.require("drvDate"));
        String startNo = call.param("startStationNo");
        if (startNo == null || startNo.isEmpty()) {
            startNo = call.require("startCityNo");
        }
        String endNo = call.param("endCityNo");
        if (endNo == null || endNo.isEmpty()) {
            String endName = call.require("endName");
            JsonObject station = call.data.find("stations", "stationName", endName);
            endNo = station == null ? endName : StandInData.text(station, "stationNo");
        }
        JsonObject answer = new JsonObject();
        answer.add("schedules", TicketData.busShifts(call.data, startNo, endNo, day));
        answer.add("data", new JsonArray());
        answer.add("hires", new JsonArray());
        return answer;
    }
}
