package stub.server.ticket;

import com.google.gson.JsonObject;

import stub.server.Call;
import stub.server.Handler;

/**
 * train/ ticket.applyRefundTicket: refunds ticket "ticketNo": it goes backing with its refund amount, and is
 * back (back_succeed) once the app has seen it backing; an order with every ticket back becomes backed.
 */
final class TrainApplyRefund implements Handler {
    @Override
    public Object handle(Call call) throws Exception {
        TicketData.user(call);
        synchronized (call.data) {
            JsonObject[] found = TrainTickets.find(call, call.require("ticketNo"));
            TrainOrders.advance(call.data, found[0]);
            TrainTickets.checkRefundable(call.data, found[0], found[1]);
            found[1].addProperty("state", "backing");
            found[1].addProperty("refundApplyTime", TicketData.now());
            found[1].addProperty("refundAmount", TicketData.money(TrainTickets.amount(found[1])));
        }
        return new JsonObject();
    }
}
