package stub.server.car2;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * Intercity hire service hours (getAbleTimeMultiLine, "lineNos"): the first listed line's window ("startTime",
 * "endTime" as HH:mm) and its booking lead time. Answer HireAbleTimeResult.
 */
final class HireAbleTime implements Handler {

    @Override
    public Object handle(Call call) {
        JsonElement lineNos = call.bodyObject().get("lineNos");
        String lineNo = lineNos != null && lineNos.isJsonArray() && lineNos.getAsJsonArray().size() > 0
                ? lineNos.getAsJsonArray().get(0).getAsString() : call.param("lineNo");
        JsonObject line = null;
        for (JsonObject l : Car2Store.list(call, "car2HireLines")) {
            if (line == null || StandInData.text(l, "lineNo").equals(lineNo)) {
                line = l;
            }
        }
        JsonObject r = new JsonObject();
        if (line == null) {
            return r;
        }
        String[] start = StandInData.text(line, "startTime").split(":");
        String[] end = StandInData.text(line, "endTime").split(":");
        r.addProperty("lineNo", StandInData.text(line, "lineNo"));
        r.addProperty("advanceMinute", Car2Store.integer(line, "advanceMinute"));
        r.addProperty("startHour", Integer.parseInt(start[0]));
        r.addProperty("startMinute", Integer.parseInt(start[1]));
        r.addProperty("endHour", Integer.parseInt(end[0]));
        r.addProperty("endMinute", Integer.parseInt(end[1]));
        return r;
    }
}
