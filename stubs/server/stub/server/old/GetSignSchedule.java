package stub.server.old;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * ticket/ getSignSchedule: the detail of the shift named by "signId" (ShiftDetailResult): its line, fares,
 * seats, the booking fee, at most 5 tickets a booking and the insurance products offered ("oldInsProducts").
 */
final class GetSignSchedule implements Handler {
    @Override
    public Object handle(Call call) throws Exception {
        JsonObject[] line = line(call, call.require("signId"));
        String drvTime = call.require("signId").split("\\|")[2];
        if (OldData.departed(drvTime)) {
            throw new ApiError("1020005", "该班次已过期");
        }
        JsonObject detail = GetSchedule.shift(call.data, line[0], line[1], drvTime);
        JsonObject from = OldData.city(call.data, StandInData.text(line[0], "cityNo"));
        JsonObject to = OldData.city(call.data, StandInData.text(line[1], "cityNo"));
        detail.addProperty("startCityNo", StandInData.text(from, "cityNo"));
        detail.addProperty("startCityName", StandInData.text(from, "cityName"));
        detail.addProperty("targetCityNo", StandInData.text(to, "cityNo"));
        detail.addProperty("targetCityName", StandInData.text(to, "cityName"));
        detail.addProperty("maxSellNum", "5");
        detail.addProperty("servicePrice", String.valueOf(OldData.SERVICE_PRICE));
        detail.addProperty("allowIdCardType", "01");
        detail.addProperty("allowTicketType", "0,1");
        detail.addProperty("extraFlag", "1");
        JsonArray products = call.data.list("oldInsProducts").deepCopy();
        detail.addProperty("isIns", products.size() > 0 ? "1" : "0");
        detail.add("insProducts", products);
        return OldAnswer.ok(detail);
    }

    /** The start and target stations of a signId, or ApiError. */
    static JsonObject[] line(Call call, String signId) throws ApiError {
        String[] parts = signId.split("\\|");
        JsonObject a = parts.length == 3 ? call.data.find("stations", "stationNo", parts[0]) : null;
        JsonObject b = parts.length == 3 ? call.data.find("stations", "stationNo", parts[1]) : null;
        if (a == null || b == null) {
            throw new ApiError("1020006", "班次不存在");
        }
        return new JsonObject[]{a, b};
    }
}
