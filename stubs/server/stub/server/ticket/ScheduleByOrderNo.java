package stub.server.ticket;

import com.google.gson.JsonObject;

import java.time.LocalDate;

import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * ticket/ getScheduleByOrderNo (buy again): the shift of the order's line at the same time on the first day
 * from today whose shift has not departed (BusShiftInfo), with the member card sold on the line (memberLine).
 */
final class ScheduleByOrderNo implements Handler {
    @Override
    public Object handle(Call call) throws Exception {
        JsonObject order = TicketData.order(call.data, TicketData.BUS_ORDERS, call.require("orderNo"));
        JsonObject[] shift = TicketData.shiftOf(call.data, StandInData.text(order, "signId"));
        String time = TicketData.drvTimeOf(StandInData.text(order, "signId")).substring(11);
        LocalDate day = LocalDate.now();
        String drvTime = day.format(TicketData.DATE) + " " + time;
        if (TicketData.departed(drvTime)) {
            drvTime = day.plusDays(1).format(TicketData.DATE) + " " + time;
        }
        JsonObject again = TicketData.busShift(call.data, shift[0], shift[1], shift[2], drvTime);
        JsonObject card = call.data.find("memberCards", "id", StandInData.text(shift[2], "memberCardId"));
        if (card != null) {
            // the member card sold on the line (MemberLineResultG): its saving on this shift is its discount cap
            JsonObject memberLine = new JsonObject();
            memberLine.addProperty("memberCardId", StandInData.text(card, "id"));
            memberLine.addProperty("memberCardName", StandInData.text(card, "cardName"));
            memberLine.addProperty("memberCardSellPrice", StandInData.text(card, "sellPrice"));
            memberLine.addProperty("rightNumber", StandInData.text(card, "rightNumber"));
            memberLine.addProperty("firstSave", TicketData.money(Math.min(TicketData.number(StandInData.text(card, "upMoney")),
                    TicketData.number(StandInData.text(again, "fullPrice")))));
            again.add("memberLine", memberLine);
        }
        return again;
    }
}
