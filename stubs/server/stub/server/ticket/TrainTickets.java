package stub.server.ticket;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.StandInData;

/**
 * Train tickets of the stand-in's orders: finding one by number, its refund fee (TicketData rate, the booking fee
 * is kept) and whether it may be refunded (out, not changed to another train, and the train not yet gone).
 */
final class TrainTickets {
    /** Share of the ticket price kept on a refund. */
    static final double REFUND_RATE = 0.05;

    private TrainTickets() {
    }

    /** [order, ticket] of a ticket number. */
    static JsonObject[] find(Call call, String ticketNo) throws ApiError {
        for (JsonObject order : call.data.filter(TicketData.TRAIN_ORDERS, o -> true)) {
            for (JsonElement e : order.getAsJsonArray("tickets")) {
                if (ticketNo.equals(StandInData.text(e.getAsJsonObject(), "ticketNo"))) {
                    return new JsonObject[]{order, e.getAsJsonObject()};
                }
            }
        }
        throw new ApiError("2040001", "车票不存在");
    }

    static double fee(JsonObject ticket) {
        return Math.round(TicketData.number(StandInData.text(ticket, "price")) * REFUND_RATE * 2) / 2.0;
    }

    static double amount(JsonObject ticket) {
        return TicketData.number(StandInData.text(ticket, "price")) - fee(ticket)
                + TicketData.number(StandInData.text(ticket, "insurancePrice"));
    }

    static void checkRefundable(StandInData data, JsonObject order, JsonObject ticket) throws ApiError {
        if (!"issue_succeed".equals(StandInData.text(ticket, "state"))) {
            throw new ApiError("2040002", "该车票当前不可退");
        }
        if (ticket.has("isChanged")) {
            throw new ApiError("2040004", "该车票已改签，不能退票");
        }
        JsonObject train = TicketData.train(data, StandInData.text(order, "trainNo"));
        int[] leg = TicketData.leg(train, StandInData.text(order, "fromStationNo"), StandInData.text(order, "toStationNo"));
        String start = Trains.at(train, LocalDate.parse(StandInData.text(order, "drvDate"), TicketData.DATE), leg[0], false);
        if (LocalDateTime.parse(start, TicketData.TIME).isBefore(LocalDateTime.now())) {
            throw new ApiError("2040003", "列车已发车，无法退票");
        }
    }

    static JsonArray items(StandInData data, JsonObject order, String ticketNo) throws ApiError {
        JsonArray items = new JsonArray();
        for (JsonElement e : TrainOrders.detail(data, order).getAsJsonArray("orderItems")) {
            if (ticketNo == null || ticketNo.isEmpty() || ticketNo.equals(StandInData.text(e.getAsJsonObject(), "ticketNo"))) {
                items.add(e);
            }
        }
        return items;
    }
}
