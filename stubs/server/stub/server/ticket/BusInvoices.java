package stub.server.ticket;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * gateway/invoice for bus orders. orderInvoiceCheck: what the paid order "orderNo" can be invoiced for
 * (InvoiceInfo): its sold tickets (the station invoices each passenger's fare) and the fees, the booking fee
 * being the platform's SERVICE_FEE. orderInvoiceUrl: the station's invoicing of the ticket "ticketId" (FeeItem):
 * its invoicing code and the station's invoicing page.
 */
final class BusInvoices implements Handler {

    static final String INVOICE_HOST = "https://invoice.ticket.example/apply?code=";

    private final boolean link;

    BusInvoices(boolean link) {
        this.link = link;
    }

    @Override
    public Object handle(Call call) throws Exception {
        JsonObject order = TicketData.order(call.data, TicketData.BUS_ORDERS, call.require("orderNo"));
        String state = StandInData.text(order, "state");
        if (!"sell_succeed".equals(state) && !"completed".equals(state)) {
            throw new ApiError("1030010", "订单未出票，暂不能开票");
        }
        JsonArray tickets = new JsonArray();
        double serviceFee = 0;
        for (JsonElement e : order.getAsJsonArray("tickets")) {
            JsonObject t = e.getAsJsonObject();
            if (!"sold".equals(StandInData.text(t, "state"))) {
                continue;
            }
            serviceFee += TicketData.number(StandInData.text(t, "serverPrice"));
            if (link && StandInData.text(t, "ticketNo").equals(call.param("ticketId"))) {
                String code = "KP" + StandInData.text(t, "ticketCode");
                JsonObject item = new JsonObject();
                item.addProperty("authCode", code);
                item.addProperty("url", INVOICE_HOST + code);
                return item;
            }
            JsonObject item = new JsonObject();
            item.addProperty("ticketId", StandInData.text(t, "ticketNo"));
            item.addProperty("passengerName", StandInData.text(t, "passengerName"));
            item.addProperty("cardType", StandInData.text(t, "idType"));
            item.addProperty("cardNo", StandInData.text(t, "idCard"));
            tickets.add(item);
        }
        if (link) {
            throw new ApiError("1030011", "该车票不能开票");
        }
        JsonArray fees = new JsonArray();
        JsonObject fare = new JsonObject();
        fare.addProperty("feeType", "TICKET_FEE");
        fees.add(fare);
        if (serviceFee > 0) {
            JsonObject service = new JsonObject();
            service.addProperty("feeType", "SERVICE_FEE");
            fees.add(service);
        }
        JsonObject answer = new JsonObject();
        answer.add("ticketList", tickets);
        answer.add("feeList", fees);
        return answer;
    }
}
