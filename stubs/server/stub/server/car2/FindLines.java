package stub.server.car2;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * Intercity shift list (findLinesMultiLine): the shifts of the lines from "startCityNo" to "targetCityNo" on
 * "bookDate", each with its free seats. Answer List&lt;QuickShiftInfo&gt;.
 */
final class FindLines implements Handler {

    @Override
    public Object handle(Call call) {
        String start = call.param("startCityNo");
        String end = call.param("targetCityNo");
        String date = call.param("bookDate");
        JsonArray shifts = new JsonArray();
        for (JsonObject line : Car2Store.list(call, "car2Lines")) {
            if (!StandInData.text(line, "startCityNo").equals(start) || !StandInData.text(line, "endCityNo").equals(end)) {
                continue;
            }
            for (JsonElement e : line.getAsJsonArray("shifts")) {
                JsonObject s = e.getAsJsonObject();
                String shiftDate = Car2Store.date(Car2Store.integer(s, "dayOffset"));
                if (date != null && !date.isEmpty() && !date.equals(shiftDate)) {
                    continue;
                }
                JsonObject info = new JsonObject();
                info.addProperty("lineNo", StandInData.text(line, "lineNo"));
                info.addProperty("productNo", StandInData.text(s, "productNo"));
                info.addProperty("price", StandInData.text(s, "price"));
                info.addProperty("productPrice", StandInData.text(s, "price"));
                info.addProperty("seatNumber", String.valueOf(Car2Store.freeSeats(s)));
                info.addProperty("duration", StandInData.text(line, "duration"));
                info.addProperty("startName", StandInData.text(line, "startAreaName"));
                info.addProperty("endName", StandInData.text(line, "endAreaName"));
                info.addProperty("startAddress", StandInData.text(line, "startAreaName"));
                info.addProperty("endAddress", StandInData.text(line, "endAreaName"));
                info.addProperty("startDate", shiftDate);
                info.addProperty("startTime", StandInData.text(s, "time"));
                info.addProperty("takeTime", StandInData.text(s, "time"));
                info.addProperty("shiftType", "SHIFT");
                shifts.add(info);
            }
        }
        return shifts;
    }
}
