package stub.server.ticket;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * ticket/ queryETicketDetail: the e-ticket of the paid bus order "orderNo": the shift and one page per sold
 * ticket with its QR and bar code (the ticket code) (ETicketResult). Unpaid or refunded -> no e-ticket.
 */
final class ETicketDetail implements Handler {
    @Override
    public Object handle(Call call) throws Exception {
        JsonObject order = BusOrders.order(call.data, call.require("orderNo"));
        JsonObject detail = BusOrders.detail(call.data, order);
        JsonArray passengers = new JsonArray();
        for (JsonElement e : order.getAsJsonArray("tickets")) {
            JsonObject t = e.getAsJsonObject();
            if (!"sold".equals(StandInData.text(t, "state"))) {
                continue;
            }
            JsonObject p = new JsonObject();
            p.addProperty("passengerName", StandInData.text(t, "passengerName"));
            p.addProperty("seatNum", StandInData.text(t, "seatNum"));
            p.addProperty("ticketType", StandInData.text(t, "ticketType"));
            p.addProperty("passengerType", StandInData.text(t, "ticketType"));
            p.addProperty("ticketPrice", StandInData.text(t, "ticketPrice"));
            p.addProperty("fullPrice", StandInData.text(detail, "ticketPrice"));
            p.addProperty("ticketNo", StandInData.text(t, "ticketNo"));
            p.addProperty("qrCode", StandInData.text(t, "ticketNo") + "#" + StandInData.text(t, "ticketCode"));
            p.addProperty("barCode", StandInData.text(t, "ticketCode"));
            p.addProperty("idType", StandInData.text(t, "idType"));
            p.addProperty("idCard", StandInData.text(t, "idCard"));
            p.addProperty("insCompany", StandInData.text(t, "insCompany"));
            passengers.add(p);
        }
        if (passengers.size() == 0) {
            throw new ApiError("1030008", "暂无可用电子票");
        }
        JsonObject r = new JsonObject();
        for (String field : new String[]{"busNo", "startCityNo", "startStationNo", "startCityName", "startStationName",
                "targetCityNo", "targetCityName", "targetStationName", "targetStationNo", "drvTime", "schId", "busTypeName",
                "stopName", "schTypeId", "isIns"}) {
            r.add(field, detail.get(field));
        }
        r.addProperty("siteNumber", StandInData.text(order.getAsJsonArray("tickets").get(0).getAsJsonObject(), "seatNum"));
        r.addProperty("isDisplayETicket", "1");
        r.addProperty("eTicketCode", StandInData.text(order, "orderNo"));
        r.addProperty("isDisplayInvoice", "0");
        r.addProperty("isElectronic", "1");
        r.addProperty("insPrice", StandInData.text(detail, "insurancePrice"));
        r.addProperty("dateTime", TicketData.now());
        r.add("passengerDetails", passengers);
        return r;
    }
}
