package stub.server.car2;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * Refund of a paid intercity order's tickets ("orderNo", "details" [{ticketNo}]): refund_price quotes them by the
 * line's refund rules (free until "refundMinutes" before departure, then the second rule's rate, nothing after
 * departure; RefundPriceResult), refund marks them refunded (all tickets refunded: the order REFUNDED) and frees
 * their seats.
 */
final class IntercityRefund implements Handler {

    private final boolean refund;

    IntercityRefund(boolean refund) {
        this.refund = refund;
    }

    @Override
    public Object handle(Call call) throws ApiError {
        JsonObject order = Car2Store.order(call.require("orderNo"));
        if (!"MADE".equals(StandInData.text(order, "state"))) {
            throw new ApiError("20023004", "订单当前状态不能退票");
        }
        JsonElement detailsElement = call.bodyObject().get("details");
        JsonArray details = detailsElement != null && detailsElement.isJsonArray() ? detailsElement.getAsJsonArray() : new JsonArray();
        int count = Car2Store.integer(order, "count");
        double each = Car2Store.number(StandInData.text(order, "amount")) / Math.max(1, count);
        double rate = rate(call, order);
        double ticketAmount = each * details.size();
        double back = Math.round(ticketAmount * rate) / 100.0;
        if (refund) {
            synchronized (Car2Store.class) {
                JsonArray refunded = order.has("refundedTickets") ? order.getAsJsonArray("refundedTickets") : new JsonArray();
                for (JsonElement d : details) {
                    refunded.add(StandInData.text(d.getAsJsonObject(), "ticketNo"));
                }
                order.add("refundedTickets", refunded);
                if (refunded.size() >= count) {
                    order.addProperty("state", "REFUNDED");
                }
            }
            return new JsonObject();
        }
        JsonObject r = new JsonObject();
        r.addProperty("ticketAmount", Car2Store.money(ticketAmount));
        r.addProperty("refundAmount", Car2Store.money(back));
        r.addProperty("handlingFeeAmount", Car2Store.money(Math.round((ticketAmount - back) * 100) / 100.0));
        r.addProperty("serviceFeeAmount", "0");
        r.addProperty("refundServicePackageAmount", "0");
        r.addProperty("refundServicePackageCount", "0");
        return r;
    }

    /** Refund rate in percent for the order's departure: the line's rules by the minutes left. */
    private static double rate(Call call, JsonObject order) {
        JsonObject line = Car2Store.lineOfProduct(call, StandInData.text(order, "productNo"));
        JsonArray rules = line != null && line.has("refundRules") ? line.getAsJsonArray("refundRules") : new JsonArray();
        long left;
        try {
            left = (new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(StandInData.text(order, "departDate") + " "
                    + StandInData.text(order, "departTime")).getTime() - System.currentTimeMillis()) / 60000;
        } catch (ParseException e) {
            left = 0;
        }
        int index = left <= 0 ? 2 : left < Car2Store.number(StandInData.text(line, "refundMinutes")) ? 1 : 0;
        return index < rules.size() ? Car2Store.number(StandInData.text(rules.get(index).getAsJsonObject(), "rate")) : 0;
    }
}
