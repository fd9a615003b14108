package stub.server.ticket;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * ticket/ backTicket: carries out the refund quote "applyId" (backApply): its tickets become backed with their
 * refund fee and amount (an errand refund's service fee taken from the first); an order with no ticket left
 * becomes give_back_ticket; a booking the station hasn't sold yet (selling) is cancelled: grab_cancelled.
 */
final class BusBackTicket implements Handler {
    @Override
    public Object handle(Call call) throws Exception {
        TicketData.user(call);
        String applyId = call.require("applyId");
        synchronized (call.data) {
            for (JsonObject order : call.data.filter(TicketData.BUS_ORDERS, o -> o.has("applies"))) {
                for (JsonElement a : order.getAsJsonArray("applies")) {
                    JsonObject apply = a.getAsJsonObject();
                    if (applyId.equals(StandInData.text(apply, "applyId"))) {
                        return refund(order, apply);
                    }
                }
            }
        }
        throw new ApiError("1030006", "退票申请不存在");
    }

    static Object refund(JsonObject order, JsonObject apply) throws ApiError {
        if (apply.has("done")) {
            throw new ApiError("1030007", "该退票申请已处理");
        }
        double errandFee = apply.has("errandFee") ? apply.get("errandFee").getAsDouble() : 0;
        boolean booking = "selling".equals(StandInData.text(order, "state"));
        for (JsonElement f : apply.getAsJsonArray("feeList")) {
            JsonObject fee = f.getAsJsonObject();
            for (JsonElement e : order.getAsJsonArray("tickets")) {
                JsonObject t = e.getAsJsonObject();
                if (StandInData.text(t, "ticketNo").equals(StandInData.text(fee, "ticketNo"))) {
                    if (!BusOrders.refundable(order, t)) {
                        throw new ApiError("1030005", "车票" + StandInData.text(t, "ticketNo") + "不可退");
                    }
                    double refundFee = fee.get("refundFee").getAsDouble();
                    double back = TicketData.number(StandInData.text(t, "ticketPrice")) - refundFee
                            + TicketData.number(StandInData.text(t, "insurePrice")) - errandFee;
                    errandFee = 0;
                    t.addProperty("state", booking ? "cancelled" : "backed");
                    t.addProperty("refundFee", TicketData.money(refundFee));
                    t.addProperty("refundPrice", TicketData.money(back));
                }
            }
        }
        apply.addProperty("done", TicketData.now());
        if (!order.has("refunds")) {
            order.add("refunds", new JsonArray());
        }
        order.getAsJsonArray("refunds").add(StandInData.text(apply, "applyId"));
        boolean anyLeft = false;
        for (JsonElement e : order.getAsJsonArray("tickets")) {
            if ("sold".equals(StandInData.text(e.getAsJsonObject(), "state")) || BusOrders.booked(order, e.getAsJsonObject())) {
                anyLeft = true;
            }
        }
        if (!anyLeft) {
            order.addProperty("state", booking ? "grab_cancelled" : "give_back_ticket");
        }
        return new JsonObject();
    }
}
