package stub.server.ticket;

import com.google.gson.JsonObject;

import java.time.LocalDate;

import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * ticket/ preSaleSchDesc: the pre-sale notice of the shift "signId" (BusPreSaleInfo): its departure, the day its
 * station starts selling (TicketData.STATION_SALE_DAYS before, not before today) and its fare as the price paid ahead; the
 * stand-in's fares don't rise at the station, so no premium and no time shift.
 */
final class BusPreSaleDesc implements Handler {

    @Override
    public Object handle(Call call) throws Exception {
        String signId = call.require("signId");
        JsonObject[] shift = TicketData.shiftOf(call.data, signId);
        String drvTime = TicketData.drvTimeOf(signId);
        LocalDate sale = TicketData.saleDay(drvTime);
        if (sale.isBefore(LocalDate.now())) {
            sale = LocalDate.now();
        }
        int fare = TicketData.busFare(shift[0], shift[1]);
        JsonObject answer = new JsonObject();
        answer.addProperty("departTime", drvTime);
        answer.addProperty("saleTime", sale.format(TicketData.DATE));
        answer.addProperty("ticketPrice", String.valueOf(fare));
        answer.addProperty("maxPrice", fare);
        answer.addProperty("floatAmount", 0);
        answer.addProperty("floatRate", "0");
        answer.addProperty("overPrice", 0);
        answer.addProperty("timeFloat", 0);
        answer.addProperty("stationName", StandInData.text(shift[0], "stationName"));
        return answer;
    }
}
