package stub.server.ticket;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * ticket/ getSignSchedule: the order-fill view of the "signId" shift (BusShiftDetail): prices (child half
 * price, booking fee), seats left, buy limit, whether it still sells, the ticket types and the insurances.
 * A departed shift -> the code's "expired" answer.
 */
final class SignSchedule implements Handler {
    static final int MAX_BUY = 5;

    @Override
    public Object handle(Call call) throws Exception {
        String signId = call.require("signId");
        JsonObject[] shift = TicketData.shiftOf(call.data, signId);
        String drvTime = TicketData.drvTimeOf(signId);
        if (TicketData.departed(drvTime)) {
            throw new ApiError("1020005", "该班次已过期");
        }
        JsonObject row = TicketData.busShift(call.data, shift[0], shift[1], shift[2], drvTime);
        int left = TicketData.busSeatsLeft(call.data, signId, shift[2]);
        JsonObject d = new JsonObject();
        d.addProperty("signId", signId);
        d.addProperty("schId", StandInData.text(row, "schId"));
        d.addProperty("busNo", StandInData.text(row, "schId"));
        d.addProperty("busTypeName", StandInData.text(row, "busTypeName"));
        d.addProperty("startCityNo", StandInData.text(row, "startCityNo"));
        d.addProperty("startCityName", StandInData.text(row, "startCityName"));
        d.addProperty("startStationNo", StandInData.text(row, "startStationNo"));
        d.addProperty("startName", StandInData.text(row, "startStationName"));
        d.addProperty("startRegion", StandInData.text(shift[0], "address"));
        d.addProperty("endCityNo", StandInData.text(row, "targetCityNo"));
        d.addProperty("endCityName", StandInData.text(row, "targetCityName"));
        d.addProperty("endStationNo", StandInData.text(row, "targetStationNo"));
        d.addProperty("endName", StandInData.text(row, "targetStationName"));
        d.addProperty("endRegion", StandInData.text(shift[1], "address"));
        d.addProperty("drvTime", drvTime + ":00");
        d.addProperty("startDrvTime", drvTime + ":00");
        d.addProperty("schTypeId", "0");
        d.addProperty("scheduleType", "1");
        d.addProperty("shiftMode", "1");
        d.addProperty("fullPrice", StandInData.text(row, "fullPrice"));
        d.addProperty("childPrice", StandInData.text(row, "halfPrice"));
        d.addProperty("servicePrice", String.valueOf(TicketData.BUS_SERVICE_FEE));
        d.addProperty("price", StandInData.text(row, "fullPrice"));
        d.addProperty("seat", String.valueOf(left));
        d.addProperty("remainSeats", Math.max(0, left));
        d.addProperty("maxBuyCount", MAX_BUY);
        d.addProperty("saleable", left > 0);
        d.addProperty("showPrice", true);
        d.addProperty("ticketTypes", "ADULT,CHILD");
        d.addProperty("seatTypeName", StandInData.text(row, "seatTypeName"));
        d.addProperty("refundText", "发车前可退票，收取票价" + Math.round(TicketData.BUS_REFUND_RATE * 100) + "%的退票费");
        d.addProperty("isPassStation", "0");
        JsonArray insurances = new JsonArray();
        for (JsonElement e : call.data.list("ticketBusInsurances")) {
            insurances.add(e.deepCopy());
        }
        d.add("insuranceList", insurances);
        return d;
    }
}
