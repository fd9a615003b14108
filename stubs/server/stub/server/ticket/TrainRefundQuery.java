package stub.server.ticket;

import com.google.gson.JsonObject;

import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * train/ ticket.refundTicketQuery: the refund quote of ticket "ticketNo" (RefundTicketQuery).
 */
final class TrainRefundQuery implements Handler {
    @Override
    public Object handle(Call call) throws Exception {
        JsonObject[] found = TrainTickets.find(call, call.require("ticketNo"));
        TrainTickets.checkRefundable(call.data, found[0], found[1]);
        JsonObject answer = new JsonObject();
        answer.addProperty("refundTitle", "退票手续费按票价的" + Math.round(TrainTickets.REFUND_RATE * 100) + "%收取");
        answer.addProperty("ticketPrice", StandInData.text(found[1], "price"));
        answer.addProperty("refundFee", TicketData.money(TrainTickets.fee(found[1])));
        answer.addProperty("refundAmount", TicketData.money(TrainTickets.amount(found[1])));
        return answer;
    }
}
