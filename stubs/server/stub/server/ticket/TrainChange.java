package stub.server.ticket;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * train/ ticket.changeTicket: changes ticket "ticketNo" (out, not changed before, the train not yet gone) to
 * "trainNo" from "fromStationNo" to "toStationNo" on "drvDate" in "seatClass". The change is an order of its own
 * (field "changeOf": the ticket's order and ticket), booking until the account server has taken the seat, then
 * waiting: a dearer seat is paid (changeType "1"), a cheaper one gives the difference back ("2"), the same price
 * needs no payment ("0"); confirmed (order.confirmChange) or paid it is out and the old ticket is changed,
 * cancelled (order.cancelChange) the old ticket stays (ChangeTicketResult).
 */
final class TrainChange implements Handler {
    @Override
    public Object handle(Call call) throws Exception {
        JsonObject user = TicketData.user(call);
        JsonObject train = TicketData.train(call.data, call.require("trainNo"));
        String fromNo = call.require("fromStationNo");
        String toNo = call.require("toStationNo");
        String seatClass = call.require("seatClass");
        String drvDate = TicketData.date(call.require("drvDate")).format(TicketData.DATE);
        int[] leg = TicketData.leg(train, fromNo, toNo);
        if (leg == null) {
            throw new ApiError("2010003", "该车次不经过所选车站");
        }
        JsonObject seat = TicketData.seatClass(train, seatClass);
        if (seat == null) {
            throw new ApiError("2030003", "该车次无此席别");
        }
        synchronized (call.data) {
            JsonObject[] found = TrainTickets.find(call, call.require("ticketNo"));
            TrainOrders.advance(call.data, found[0]);
            if (found[1].has("isChanged") || found[0].has("changeOf")) {
                throw new ApiError("2050001", "每张车票只能改签1次");
            }
            TrainTickets.checkRefundable(call.data, found[0], found[1]);
            if (TicketData.trainSeatsLeft(call.data, train, drvDate, seatClass) < 1) {
                throw new ApiError("2030001", TicketData.seatName(seatClass) + "已售完");
            }
            double old = TicketData.number(StandInData.text(found[1], "price"));
            double price = TicketData.seatPrice(seat, TicketData.legKm(train, leg));
            String orderNo = TicketData.newOrderNo("C", call.data, TicketData.TRAIN_ORDERS);
            JsonObject t = found[1].deepCopy();
            t.remove("refundApplyTime");
            t.addProperty("ticketNo", orderNo + "-1");
            t.addProperty("price", TicketData.money(price));
            t.addProperty("serviceFee", "0");
            t.addProperty("insurancePrice", "0");
            t.addProperty("state", "booking");
            t.addProperty("changeType", price > old ? "1" : price < old ? "2" : "0");
            t.addProperty("diffPrice", TicketData.money(Math.abs(price - old)));
            t.addProperty("originalPrice", TicketData.money(old));
            t.addProperty("beforeInfo", StandInData.text(found[0], "trainNo") + " " + StandInData.text(found[0], "drvDate")
                    + " " + TicketData.seatName(StandInData.text(found[0], "seatClass")));
            JsonArray tickets = new JsonArray();
            tickets.add(t);
            LocalDateTime now = LocalDateTime.now();
            JsonObject order = new JsonObject();
            order.addProperty("orderNo", orderNo);
            order.addProperty("userNo", StandInData.text(user, "userNo"));
            order.addProperty("orderKind", "0");
            order.addProperty("state", "booking");
            order.addProperty("trainNo", StandInData.text(train, "trainNo"));
            order.addProperty("drvDate", drvDate);
            order.addProperty("fromStationNo", fromNo);
            order.addProperty("toStationNo", toNo);
            order.addProperty("seatClass", seatClass);
            order.addProperty("contactPhone", call.param("contactPhone"));
            order.addProperty("accountNo", StandInData.text(found[0], "accountNo"));
            order.addProperty("createTime", now.format(TicketData.TIME));
            order.addProperty("expireTime", now.plusMinutes(TicketData.PAY_MINUTES).format(TicketData.TIME));
            order.addProperty("changeOf", StandInData.text(found[0], "orderNo"));
            order.addProperty("changeTicketNo", StandInData.text(found[1], "ticketNo"));
            order.add("tickets", tickets);
            call.data.list(TicketData.TRAIN_ORDERS).add(order);
            JsonObject answer = new JsonObject();
            answer.addProperty("orderNo", orderNo);
            answer.addProperty("changeOrderNo", orderNo);
            return answer;
        }
    }

    /** A change that is out: the old ticket is marked changed. */
    static void done(StandInData data, JsonObject change) {
        JsonObject old = data.find(TicketData.TRAIN_ORDERS, "orderNo", StandInData.text(change, "changeOf"));
        if (old == null) {
            return;
        }
        for (com.google.gson.JsonElement e : old.getAsJsonArray("tickets")) {
            if (StandInData.text(change, "changeTicketNo").equals(StandInData.text(e.getAsJsonObject(), "ticketNo"))) {
                e.getAsJsonObject().addProperty("isChanged", "1");
            }
        }
    }

    /**
     * train order.confirmChange / order.cancelChange: confirms the waiting change "orderNo" that needs no payment
     * (it is out, the difference of a cheaper seat goes back), or cancels it (its seat is freed).
     */
    static final class Settle implements Handler {
        private final boolean confirm;

        Settle(boolean confirm) {
            this.confirm = confirm;
        }

        @Override
        public Object handle(Call call) throws Exception {
            TicketData.user(call);
            JsonObject order = TrainOrders.order(call.data, call.require("orderNo"));
            synchronized (call.data) {
                if (!order.has("changeOf") || !"book_succeed".equals(StandInData.text(order, "state"))) {
                    throw new ApiError("2050002", "改签订单当前状态无法" + (confirm ? "确认" : "取消"));
                }
                boolean pay = "1".equals(StandInData.text(order.getAsJsonArray("tickets").get(0).getAsJsonObject(), "changeType"));
                if (confirm && pay) {
                    throw new ApiError("2050003", "请先支付改签差价");
                }
                String state = confirm ? "issue_succeed" : "cancelled";
                order.addProperty("state", state);
                TrainOrders.ticketsTo(order, state);
                if (confirm) {
                    done(call.data, order);
                }
            }
            return new JsonObject();
        }
    }
}
