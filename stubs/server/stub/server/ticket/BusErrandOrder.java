package stub.server.ticket;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * ticket/ createErrandsRefundOrder: the pay order of an errand refund's service fee for the quote "applyId"
 * (backApply with refundType "4" on a line that refunds whole orders): kept in "ticketBusErrands" (pending) until
 * the payment provider's notice (stand-in/ticket/pay), which carries out the refund (BusPayInfo: payPath is the
 * pay order's number for the cashier, payParams the bus order's number).
 */
final class BusErrandOrder implements Handler {

    static final String ERRANDS = "ticketBusErrands";

    @Override
    public Object handle(Call call) throws Exception {
        JsonObject user = TicketData.user(call);
        String applyId = call.require("applyId");
        synchronized (call.data) {
            for (JsonObject order : call.data.filter(TicketData.BUS_ORDERS, o -> o.has("applies"))) {
                for (JsonElement a : order.getAsJsonArray("applies")) {
                    if (applyId.equals(StandInData.text(a.getAsJsonObject(), "applyId"))) {
                        JsonObject errand = new JsonObject();
                        errand.addProperty("orderNo", TicketData.newOrderNo("E", call.data, ERRANDS));
                        errand.addProperty("userNo", StandInData.text(user, "userNo"));
                        errand.addProperty("busOrderNo", StandInData.text(order, "orderNo"));
                        errand.addProperty("applyId", applyId);
                        errand.addProperty("amount", TicketData.money(TicketData.BUS_ERRAND_FEE));
                        errand.addProperty("state", "pending");
                        call.data.list(ERRANDS).add(errand);
                        JsonObject answer = new JsonObject();
                        answer.addProperty("orderNo", StandInData.text(errand, "orderNo"));
                        answer.addProperty("payPath", StandInData.text(errand, "orderNo"));
                        answer.addProperty("payParams", StandInData.text(order, "orderNo"));
                        return answer;
                    }
                }
            }
        }
        throw new ApiError("1030006", "退票申请不存在");
    }

    /** The provider's notice for an errand pay order: paid, its refund is carried out (BusBackTicket). */
    static JsonObject paid(StandInData data, JsonObject errand) throws ApiError {
        errand.addProperty("state", "paid");
        JsonObject order = TicketData.order(data, TicketData.BUS_ORDERS, StandInData.text(errand, "busOrderNo"));
        for (JsonElement a : order.getAsJsonArray("applies")) {
            if (StandInData.text(errand, "applyId").equals(StandInData.text(a.getAsJsonObject(), "applyId"))) {
                BusBackTicket.refund(order, a.getAsJsonObject());
            }
        }
        return errand;
    }
}
