package stub.server.ticket;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;

import stub.server.ApiError;
import stub.server.StandInData;

/**
 * Train orders of the stand-in (list "ticketTrainOrders"). Normal orders (orderKind "0"): booking (the 12306
 * stand-in takes the seats) -> book_succeed (waiting for payment until expireTime, else cancelled) -> issueing
 * (paid) -> issue_succeed (tickets out); a ticket refund: backing -> back_succeed. Grab orders (orderKind "1"):
 * paying -> grabing (paid) -> issue_succeed once the main train or a backup has seats. The step after booking
 * or payment is taken when the app next asks for the order; grabbing and a refund show once before they finish.
 * A ticket change is an order of its own ("changeOf", see TrainChange).
 */
final class TrainOrders {

    private TrainOrders() {
    }

    static JsonObject order(StandInData data, String orderNo) throws ApiError {
        JsonObject order = TicketData.order(data, TicketData.TRAIN_ORDERS, orderNo);
        advance(data, order);
        return order;
    }

    /** Takes the order's next step (see the class comment). */
    static void advance(StandInData data, JsonObject order) {
        String state = StandInData.text(order, "state");
        if ("book_succeed".equals(state) || "paying".equals(state)) {
            String closed = TicketData.expire(order, state, "cancelled");
            if ("cancelled".equals(closed)) {
                ticketsTo(order, "cancelled");
            }
            return;
        }
        if ("booking".equals(state)) {
            order.addProperty("state", "book_succeed");
            ticketsTo(order, "book_succeed");
        } else if ("issueing".equals(state)) {
            order.addProperty("state", "issue_succeed");
            ticketsTo(order, "issue_succeed");
            if (order.has("changeOf")) {
                TrainChange.done(data, order);
            }
        } else if ("grabing".equals(state) && order.has("grabSeen")) {
            grab(data, order);
        } else if ("grabing".equals(state)) {
            order.addProperty("grabSeen", true);
        }
        for (JsonElement e : order.getAsJsonArray("tickets")) {
            JsonObject t = e.getAsJsonObject();
            if ("backing".equals(StandInData.text(t, "state")) && t.has("refundApplyTime")
                    && !StandInData.text(t, "refundApplyTime").equals(StandInData.text(t, "refundSeenTime"))) {
                t.addProperty("refundSeenTime", StandInData.text(t, "refundApplyTime"));
            } else if ("backing".equals(StandInData.text(t, "state"))) {
                t.addProperty("state", "back_succeed");
                t.addProperty("refundTime", TicketData.now());
            }
        }
        boolean any = false;
        boolean allBacked = true;
        for (JsonElement e : order.getAsJsonArray("tickets")) {
            any = true;
            allBacked &= "back_succeed".equals(StandInData.text(e.getAsJsonObject(), "state"));
        }
        if (any && allBacked) {
            order.addProperty("state", "backed");
        }
    }

    /** A paid grab order takes the first train/date of its choices whose seat classes have room. */
    private static void grab(StandInData data, JsonObject order) {
        int count = order.getAsJsonArray("tickets").size();
        for (String trainNo : StandInData.text(order, "grabTrains").split(",")) {
            JsonObject train = data.find("ticketTrains", "trainNo", trainNo);
            if (train == null || TicketData.leg(train, StandInData.text(order, "fromStationNo"), StandInData.text(order, "toStationNo")) == null) {
                continue;
            }
            for (String date : StandInData.text(order, "grabDates").split(",")) {
                for (String seatClass : StandInData.text(order, "grabSeatClasses").split(",")) {
                    if (TicketData.seatClass(train, seatClass) != null
                            && TicketData.trainSeatsLeft(data, train, date, seatClass) >= count) {
                        order.addProperty("trainNo", trainNo);
                        order.addProperty("drvDate", date);
                        order.addProperty("seatClass", seatClass);
                        order.addProperty("state", "issue_succeed");
                        ticketsTo(order, "issue_succeed");
                        return;
                    }
                }
            }
        }
    }

    static void ticketsTo(JsonObject order, String state) {
        for (JsonElement e : order.getAsJsonArray("tickets")) {
            JsonObject t = e.getAsJsonObject();
            String now = StandInData.text(t, "state");
            if (!"backing".equals(now) && !"back_succeed".equals(now)) {
                t.addProperty("state", state);
            }
        }
    }

    static double total(JsonObject order) {
        double total = 0;
        for (JsonElement e : order.getAsJsonArray("tickets")) {
            JsonObject t = e.getAsJsonObject();
            total += TicketData.number(StandInData.text(t, "price")) + TicketData.number(StandInData.text(t, "serviceFee"))
                    + TicketData.number(StandInData.text(t, "insurancePrice"));
        }
        return total - TicketData.number(StandInData.text(order, "couponAmount"));
    }

    /**
     * What a coupon takes off an order of that amount: a CASH coupon its price once the amount reaches its
     * threshold, a DISCOUNT coupon (price 9 = 9折) the rest of the amount; no more than the amount.
     */
    static double couponOff(JsonObject coupon, double amount) {
        double price = TicketData.number(StandInData.text(coupon, "price"));
        if (amount < TicketData.number(StandInData.text(coupon, "thresholdAmount"))) {
            return 0;
        }
        double off = "DISCOUNT".equals(StandInData.text(coupon, "type")) ? amount * (10 - price) / 10 : price;
        return Math.min(off, amount);
    }

    /** Whether the order waits for payment. */
    static boolean unpaid(JsonObject order) {
        String state = StandInData.text(order, "state");
        return "book_succeed".equals(state) || "paying".equals(state);
    }

    /** Marks an unpaid order paid (issueing, or grabing for a grab order). */
    static void pay(StandInData data, JsonObject order, String channel) throws ApiError {
        advance(data, order);
        if (!unpaid(order)) {
            throw new ApiError("1030002", "订单状态已变更，无法支付");
        }
        boolean grab = "1".equals(StandInData.text(order, "orderKind"));
        order.addProperty("state", grab ? "grabing" : "issueing");
        order.addProperty("payChannel", channel);
        order.addProperty("payTime", TicketData.now());
        ticketsTo(order, grab ? "booking" : "issueing");
    }

    /** The order as TrainOrder. */
    static JsonObject detail(StandInData data, JsonObject order) throws ApiError {
        JsonObject train = TicketData.train(data, StandInData.text(order, "trainNo"));
        int[] leg = TicketData.leg(train, StandInData.text(order, "fromStationNo"), StandInData.text(order, "toStationNo"));
        LocalDate drvDate = TicketData.date(StandInData.text(order, "drvDate"));
        JsonObject info = Trains.info(data, train, leg, drvDate);
        String state = StandInData.text(order, "state");
        String seatClass = StandInData.text(order, "seatClass");
        JsonObject d = new JsonObject();
        d.addProperty("orderNo", StandInData.text(order, "orderNo"));
        d.addProperty("orderKind", StandInData.text(order, "orderKind"));
        d.addProperty("orderState", state);
        d.addProperty("grabStatus", state);
        d.addProperty("price", TicketData.money(total(order)));
        d.addProperty("couponPrice", TicketData.money(TicketData.number(StandInData.text(order, "couponAmount"))));
        d.addProperty("couponAmount", TicketData.number(StandInData.text(order, "couponAmount")));
        d.addProperty("discountAmount", 0);
        d.addProperty("isFastExport", "0");
        d.addProperty("nowTime", TicketData.now());
        d.addProperty("payLimitTime", StandInData.text(order, "expireTime"));
        d.addProperty("payTime", StandInData.text(order, "payTime"));
        d.addProperty("trainNo", StandInData.text(order, "trainNo"));
        // 取票号 of an issued order: "E" and nine digits of the order number
        d.addProperty("ticketNo", "issue_succeed".equals(state)
                ? String.format("E%09d", Math.floorMod(StandInData.text(order, "orderNo").hashCode(), 1000000000)) : null);
        d.addProperty("shiftName", StandInData.text(order, "trainNo"));
        d.addProperty("seatInfo", order.has("grabSeatClasses") ? seatNames(StandInData.text(order, "grabSeatClasses"))
                : TicketData.seatName(seatClass));
        StringBuilder names = new StringBuilder();
        JsonArray items = new JsonArray();
        for (JsonElement e : order.getAsJsonArray("tickets")) {
            JsonObject t = e.getAsJsonObject();
            names.append(names.length() == 0 ? "" : ",").append(StandInData.text(t, "passengerName"));
            items.add(item(info, order, t));
        }
        d.addProperty("passengerName", names.toString());
        // a grab order: every date and seat class it grabs
        d.addProperty("travelDate", order.has("grabDates") ? StandInData.text(order, "grabDates") : drvDate.format(TicketData.DATE));
        d.addProperty("departTime", StandInData.text(info, "startTime"));
        d.addProperty("arriveTime", StandInData.text(info, "endTime"));
        d.addProperty("startTime", StandInData.text(info, "startTime"));
        d.addProperty("endTime", StandInData.text(info, "endTime"));
        d.addProperty("startStation", StandInData.text(info, "fromStation"));
        d.addProperty("startStationCode", StandInData.text(info, "fromStationNo"));
        d.addProperty("endStation", StandInData.text(info, "toStation"));
        d.addProperty("endStationCode", StandInData.text(info, "toStationNo"));
        d.addProperty("toStation", StandInData.text(info, "toStation"));
        d.addProperty("grabEndTime", StandInData.text(order, "grabEndTime"));
        d.add("orderItems", items);
        return d;
    }

    /** The names of seat classes joined by commas. */
    private static String seatNames(String seatClasses) {
        StringBuilder names = new StringBuilder();
        for (String seatClass : seatClasses.split(",")) {
            names.append(names.length() == 0 ? "" : ",").append(TicketData.seatName(seatClass));
        }
        return names.toString();
    }

    private static JsonObject item(JsonObject info, JsonObject order, JsonObject t) {
        String seatClass = StandInData.text(order, "seatClass");
        JsonObject i = new JsonObject();
        i.addProperty("ticketNo", StandInData.text(t, "ticketNo"));
        i.addProperty("passengerName", StandInData.text(t, "passengerName"));
        i.addProperty("name", StandInData.text(t, "passengerName"));
        i.addProperty("passengerType", StandInData.text(t, "passengerType"));
        i.addProperty("ticketType", StandInData.text(t, "passengerType"));
        i.addProperty("cardType", StandInData.text(t, "cardType"));
        i.addProperty("cardNo", StandInData.text(t, "cardNo"));
        i.addProperty("trainNo", StandInData.text(order, "trainNo"));
        i.addProperty("shiftNo", StandInData.text(order, "trainNo"));
        i.addProperty("startCity", StandInData.text(info, "fromStation"));
        i.addProperty("endCity", StandInData.text(info, "toStation"));
        i.addProperty("startTime", StandInData.text(info, "startTime"));
        i.addProperty("endTime", StandInData.text(info, "endTime"));
        i.addProperty("departTime", StandInData.text(info, "startTime"));
        i.addProperty("seatType", seatClass);
        i.addProperty("seatTypeName", TicketData.seatName(seatClass));
        String state = StandInData.text(t, "state");
        boolean out = "issue_succeed".equals(state) || "backing".equals(state) || "back_succeed".equals(state);
        i.addProperty("seatNo", out ? StandInData.text(t, "seatNo") : "");
        i.addProperty("price", StandInData.text(t, "price"));
        i.addProperty("originalPrice", t.has("originalPrice") ? StandInData.text(t, "originalPrice") : StandInData.text(t, "price"));
        i.addProperty("ticketPrice", TicketData.number(StandInData.text(t, "price")));
        i.addProperty("serviceFee", TicketData.number(StandInData.text(t, "serviceFee")));
        i.addProperty("chargePrice", 0);
        i.addProperty("diffPrice", TicketData.number(StandInData.text(t, "diffPrice")));
        double insurance = TicketData.number(StandInData.text(t, "insurancePrice"));
        i.addProperty("isInsured", insurance > 0 ? "1" : "0");
        i.addProperty("hasInsurance", insurance > 0 ? "1" : "0");
        i.addProperty("insurancePrice", TicketData.money(insurance));
        i.addProperty("isChange", order.has("changeOf") ? "1" : "0");
        i.addProperty("isChanged", t.has("isChanged") || order.has("changeOf") ? "1" : "0");
        if (order.has("changeOf")) {
            // a change's ticket: what it was (kept when the change was booked) and what it is now
            i.addProperty("beforeInfo", StandInData.text(t, "beforeInfo"));
            i.addProperty("afterInfo", StandInData.text(order, "trainNo") + " " + StandInData.text(order, "drvDate")
                    + " " + TicketData.seatName(seatClass));
        }
        if (t.has("changeType")) {
            i.addProperty("changeType", StandInData.text(t, "changeType"));
        }
        i.addProperty("state", state);
        i.add("refundInfo", refundInfo(t));
        return i;
    }

    /** The refund progress of a ticket (RefundInfo): step 0 none, 2 accepted (backing), 3 refunded. */
    static JsonObject refundInfo(JsonObject t) {
        boolean done = "back_succeed".equals(StandInData.text(t, "state"));
        JsonObject r = new JsonObject();
        if (!t.has("refundApplyTime")) {
            r.addProperty("step", 0);
            return r;
        }
        r.addProperty("applyTime", StandInData.text(t, "refundApplyTime"));
        r.addProperty("acceptTime", StandInData.text(t, "refundApplyTime"));
        r.addProperty("refundTime", done ? StandInData.text(t, "refundTime") : "");
        r.addProperty("arriveTime", done ? LocalDateTime.parse(StandInData.text(t, "refundTime"), TicketData.TIME)
                .plusDays(7).format(TicketData.TIME) : "");
        r.addProperty("step", done ? 3 : 2);
        r.addProperty("refundAmount", StandInData.text(t, "refundAmount"));
        return r;
    }

    /** The order as OrderListTrain.OrderItem. */
    static JsonObject row(StandInData data, JsonObject order) throws ApiError {
        JsonObject d = detail(data, order);
        JsonObject r = new JsonObject();
        for (String field : new String[]{"orderNo", "orderKind", "orderState", "trainNo", "startStation", "endStation",
                "startTime", "arriveTime", "grabEndTime", "price"}) {
            r.add(field, d.get(field));
        }
        r.addProperty("changeType", "0");
        return r;
    }
}
