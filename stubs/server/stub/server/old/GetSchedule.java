package stub.server.old;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.List;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * lines/ getSchedule: the bus shifts from "startNo" to "targetNo" (each a city or a station number) on
 * "beginDrvTime" (yyyy-MM-dd): every departure time of every station pair, not yet departed, with the
 * fare from the distance and the seats left (TicketShiftResult.ticketSchedules); the seeded pre-sale shifts have
 * scheduleType "2".
 */
final class GetSchedule implements Handler {
    @Override
    public Object handle(Call call) throws Exception {
        String startNo = call.require("startNo");
        String targetNo = call.require("targetNo");
        LocalDate day;
        try {
            day = OldData.date(call.require("beginDrvTime"));
        } catch (RuntimeException e) {
            throw new ApiError("9001", "日期格式错误");
        }
        List<JsonObject> from = OldData.stations(call.data, startNo);
        List<JsonObject> to = OldData.stations(call.data, targetNo);
        JsonArray shifts = new JsonArray();
        for (JsonObject a : from) {
            for (JsonObject b : to) {
                if (StandInData.text(a, "cityNo").equals(StandInData.text(b, "cityNo"))) {
                    continue;
                }
                for (String time : OldData.DEPARTURES) {
                    String drvTime = day.format(OldData.DATE) + " " + time;
                    if (OldData.departed(drvTime)) {
                        continue;
                    }
                    shifts.add(shift(call.data, a, b, drvTime));
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("type", "1");
        answer.add("ticketSchedules", shifts);
        return OldAnswer.ok(answer);
    }

    /** One shift (TicketShiftModel / ShiftDetailResult fields). */
    static JsonObject shift(StandInData data, JsonObject a, JsonObject b, String drvTime) {
        String signId = OldData.signId(a, b, drvTime);
        int fare = OldData.fare(a, b);
        JsonObject shift = new JsonObject();
        shift.addProperty("signId", signId);
        shift.addProperty("type", "1");
        shift.addProperty("schId", "B" + StandInData.text(a, "stationNo").substring(1) + drvTime.substring(11).replace(":", ""));
        shift.addProperty("schTypeId", "0");
        shift.addProperty("drvTime", drvTime);
        shift.addProperty("fullPrice", String.valueOf(fare));
        shift.addProperty("halfPrice", String.valueOf((fare + 1) / 2));
        shift.addProperty("childSAmount", "5");
        shift.addProperty("seatAmount", String.valueOf(OldData.seats(data, signId)));
        shift.addProperty("isForbid", "0");
        shift.addProperty("mile", String.valueOf(Math.round(OldData.km(a, b) * 1.3)));
        shift.addProperty("busTypeName", "大型高一");
        shift.addProperty("scheduleType", preSale(data, signId) ? "2" : "1");
        shift.addProperty("endName", StandInData.text(b, "stationName"));
        shift.addProperty("stopName", StandInData.text(b, "stationName"));
        shift.addProperty("startStationNo", StandInData.text(a, "stationNo"));
        shift.addProperty("startStationName", StandInData.text(a, "stationName"));
        shift.addProperty("targetStationNo", StandInData.text(b, "stationNo"));
        shift.addProperty("targetStationName", StandInData.text(b, "stationName"));
        shift.addProperty("isPassStation", "0");
        return shift;
    }

    /** Whether the shift is one the station doesn't sell yet, sold ahead as a pre-sale ("oldPreSaleShifts": line and time). */
    static boolean preSale(StandInData data, String signId) {
        return !data.filter("oldPreSaleShifts", s -> signId.startsWith(StandInData.text(s, "startStationNo") + "|"
                + StandInData.text(s, "targetStationNo") + "|") && signId.endsWith(" " + StandInData.text(s, "time"))).isEmpty();
    }
}
