package stub.server.ticket;

import com.google.gson.JsonObject;

import java.time.LocalDate;

import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * ticket/ getScheduleByOrderNo (buy again): the shift of the order's line at the same time on the first day
 * from today whose shift has not departed (BusShiftInfo).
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
        return TicketData.busShift(call.data, shift[0], shift[1], shift[2], drvTime);
    }
}
