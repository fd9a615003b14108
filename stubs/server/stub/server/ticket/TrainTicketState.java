package stub.server.ticket;

import com.google.gson.JsonObject;

import stub.server.Call;
import stub.server.Handler;

/**
 * train/ ticket.queryTicketState: the tickets of train order "orderNo" (only "ticketNo" when given) after the
 * order's next step (TicketState).
 */
final class TrainTicketState implements Handler {
    @Override
    public Object handle(Call call) throws Exception {
        JsonObject order = TrainOrders.order(call.data, call.require("orderNo"));
        JsonObject answer = new JsonObject();
        answer.addProperty("orderNo", call.param("orderNo"));
        answer.add("tickets", TrainTickets.items(call.data, order, call.param("ticketNo")));
        return answer;
    }
}
