package stub.server.ticket;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * ticket/ backApply: the refund quote for the bus tickets "ticketNos" (comma separated) of one order: each
 * sold, not yet departed ticket gives back its price less the refund fee (TicketData.BUS_REFUND_RATE of the
 * price) and its insurance; the booking fee is kept. The quote is kept under its applyId for backTicket
 * (BusRefundInfo); serviceRate is that share as a fraction, none for cancelling a booking the station hasn't
 * sold yet. refundType "4" is an errand refund (跑腿退票), only on a line with an "errandRefundMode": its
 * service fee TicketData.BUS_ERRAND_FEE is paid apart through createErrandsRefundOrder when the whole order is
 * refunded ("1", errandRefund), else ("2") taken from the refund.
 */
final class BusBackApply implements Handler {
    @Override
    public Object handle(Call call) throws Exception {
        TicketData.user(call);
        List<String> ticketNos = new ArrayList<>();
        for (String no : call.require("ticketNos").split(",")) {
            if (!no.trim().isEmpty()) {
                ticketNos.add(no.trim());
            }
        }
        JsonObject order = null;
        for (JsonObject o : call.data.filter(TicketData.BUS_ORDERS, o -> true)) {
            for (JsonElement t : o.getAsJsonArray("tickets")) {
                if (ticketNos.contains(StandInData.text(t.getAsJsonObject(), "ticketNo"))) {
                    order = o;
                }
            }
        }
        if (order == null) {
            throw new ApiError("1030001", "订单不存在");
        }
        BusOrders.settle(order);
        boolean errand = "4".equals(call.param("refundType"));
        String errandMode = StandInData.text(TicketData.shiftOf(call.data, StandInData.text(order, "signId"))[2], "errandRefundMode");
        if (errand && errandMode == null) {
            throw new ApiError("1030008", "当前时间暂不支持跑腿退票");
        }
        // a booking not yet sold by the station (order selling) is cancelled free of charge
        boolean booking = "selling".equals(StandInData.text(order, "state"));
        boolean errandPaidApart = errand && "1".equals(errandMode);
        double errandFee = errand ? TicketData.BUS_ERRAND_FEE : 0;
        JsonArray refundList = new JsonArray();
        JsonArray feeList = new JsonArray();
        JsonArray refundTickets = new JsonArray();
        double amount = 0;
        double fee = 0;
        double insurance = 0;
        for (JsonElement e : order.getAsJsonArray("tickets")) {
            JsonObject t = e.getAsJsonObject();
            if (!ticketNos.contains(StandInData.text(t, "ticketNo"))) {
                continue;
            }
            if (!BusOrders.refundable(order, t)) {
                throw new ApiError("1030005", "车票" + StandInData.text(t, "ticketNo") + "不可退");
            }
            double price = TicketData.number(StandInData.text(t, "ticketPrice"));
            double ins = TicketData.number(StandInData.text(t, "insurePrice"));
            double ticketFee = booking ? 0 : Math.round(price * TicketData.BUS_REFUND_RATE * 2) / 2.0;
            amount += price - ticketFee + ins;
            fee += ticketFee;
            insurance += ins;
            JsonObject model = new JsonObject();
            model.addProperty("totalRefund", price + ins);
            model.addProperty("actRefund", price - ticketFee + ins);
            model.addProperty("insuranceRefund", ins);
            model.addProperty("serverRefund", 0);
            model.addProperty("oilRefund", 0);
            refundList.add(model);
            JsonObject item = new JsonObject();
            item.addProperty("ticketNo", StandInData.text(t, "ticketNo"));
            item.addProperty("ticketPrice", price);
            item.addProperty("couponDiscount", 0);
            item.addProperty("refundFee", ticketFee);
            feeList.add(item);
            JsonObject refundTicket = new JsonObject();
            refundTicket.addProperty("ticketNo", StandInData.text(t, "ticketNo"));
            refundTicket.addProperty("ticketPrice", price);
            refundTicket.addProperty("insurancePrice", ins);
            refundTickets.add(refundTicket);
        }
        String applyId = "RA" + StandInData.text(order, "orderNo") + "-" + (order.has("applies") ? order.getAsJsonArray("applies").size() + 1 : 1);
        JsonObject apply = new JsonObject();
        apply.addProperty("applyId", applyId);
        apply.add("feeList", feeList);
        if (errand) {
            apply.addProperty("errandFee", errandPaidApart ? 0 : errandFee);
            amount -= errandPaidApart ? 0 : errandFee;
        }
        if (!order.has("applies")) {
            order.add("applies", new JsonArray());
        }
        order.getAsJsonArray("applies").add(apply);
        JsonObject answer = new JsonObject();
        answer.addProperty("applyId", applyId);
        answer.addProperty("refundNo", applyId);
        answer.addProperty("refundName", "退票");
        answer.addProperty("refundAmount", TicketData.money(amount));
        answer.addProperty("refundFee", TicketData.money(fee));
        answer.addProperty("errandServiceFee", TicketData.money(errandFee));
        answer.addProperty("serviceRate", String.valueOf(booking ? 0 : TicketData.BUS_REFUND_RATE));
        answer.add("refundList", refundList);
        answer.add("feeList", feeList);
        answer.addProperty("errandRefund", errandPaidApart);
        answer.addProperty("refundPrice", TicketData.money(amount));
        answer.addProperty("couponAmount", "0");
        answer.addProperty("serviceFee", TicketData.money(errand ? errandFee : fee));
        answer.addProperty("insuranceAmount", TicketData.money(insurance));
        answer.add("refundTickets", refundTickets);
        return answer;
    }
}
