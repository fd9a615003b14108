package stub.server.ticket;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;

import stub.server.ApiError;
import stub.server.StandInData;

/**
 * Bus orders of the stand-in (list "ticketBusOrders"): states pending (locked, waiting for payment) ->
 * sell_succeed (paid, tickets sold) -> give_back_ticket (every ticket refunded); failed when cancelled or not
 * paid in time. An order of a station's line keeps the station's sale day ("saleDay"): paid before it, it is
 * booked: selling (tickets stay locked) until that day, then sold; its booking cancelled is grab_cancelled.
 * Tickets: locked -> sold -> backed, cancelled. Here the views the app reads are built.
 */
final class BusOrders {

    private BusOrders() {
    }

    static JsonObject order(StandInData data, String orderNo) throws ApiError {
        JsonObject order = TicketData.order(data, TicketData.BUS_ORDERS, orderNo);
        settle(order);
        return order;
    }

    /** Applies the clock: an unpaid order past its pay time closes and frees its seats; a ridden one completes. */
    static void settle(JsonObject order) {
        String state = TicketData.expire(order, "pending", "failed");
        if ("failed".equals(state)) {
            for (JsonElement t : order.getAsJsonArray("tickets")) {
                if ("locked".equals(StandInData.text(t.getAsJsonObject(), "state"))) {
                    t.getAsJsonObject().addProperty("state", "cancelled");
                }
            }
        }
        String saleDay = StandInData.text(order, "saleDay");
        if ("selling".equals(state) && (saleDay == null || !LocalDate.now().isBefore(LocalDate.parse(saleDay, TicketData.DATE)))) {
            issue(order);
        }
    }

    /** The station sells the booked seats: the order's tickets are sold. */
    private static void issue(JsonObject order) {
        order.addProperty("state", "sell_succeed");
        for (JsonElement t : order.getAsJsonArray("tickets")) {
            if ("locked".equals(StandInData.text(t.getAsJsonObject(), "state"))) {
                t.getAsJsonObject().addProperty("state", "sold");
            }
        }
    }

    static double total(JsonObject order) {
        double total = 0;
        for (JsonElement e : order.getAsJsonArray("tickets")) {
            JsonObject t = e.getAsJsonObject();
            total += TicketData.number(StandInData.text(t, "ticketPrice")) + TicketData.number(StandInData.text(t, "serverPrice"))
                    + TicketData.number(StandInData.text(t, "insurePrice"));
        }
        return total - TicketData.number(StandInData.text(order, "discountPrice"))
                + TicketData.number(StandInData.text(order, "memberCardPrice")) - TicketData.number(StandInData.text(order, "memberSave"));
    }

    /** Marks an unpaid order paid: its tickets are sold. */
    static void pay(JsonObject order, String channel) throws ApiError {
        settle(order);
        if (!"pending".equals(StandInData.text(order, "state"))) {
            throw new ApiError("1030002", "订单状态已变更，无法支付");
        }
        order.addProperty("state", "selling");
        order.addProperty("payChannel", channel);
        order.addProperty("payTime", TicketData.now());
        settle(order);
    }

    /** The order as BusOrderDetailInfo. */
    static JsonObject detail(StandInData data, JsonObject order) throws ApiError {
        settle(order);
        String signId = StandInData.text(order, "signId");
        JsonObject[] shift = TicketData.shiftOf(data, signId);
        String drvTime = TicketData.drvTimeOf(signId);
        JsonObject row = TicketData.busShift(data, shift[0], shift[1], shift[2], drvTime);
        String state = StandInData.text(order, "state");
        boolean sold = "sell_succeed".equals(state) || "give_back_ticket".equals(state);
        double ticketPrice = 0;
        double serverPrice = 0;
        double insurePrice = 0;
        double refundFee = 0;
        double refundPrice = 0;
        JsonArray details = new JsonArray();
        JsonArray takeOut = new JsonArray();
        for (JsonElement e : order.getAsJsonArray("tickets")) {
            JsonObject t = e.getAsJsonObject();
            ticketPrice += TicketData.number(StandInData.text(t, "ticketPrice"));
            serverPrice += TicketData.number(StandInData.text(t, "serverPrice"));
            insurePrice += TicketData.number(StandInData.text(t, "insurePrice"));
            refundFee += TicketData.number(StandInData.text(t, "refundFee"));
            refundPrice += TicketData.number(StandInData.text(t, "refundPrice"));
            JsonObject ticket = t.deepCopy();
            ticket.addProperty("stateDesc", stateDesc(StandInData.text(t, "state")));
            details.add(ticket);
            if ("sold".equals(StandInData.text(t, "state"))) {
                JsonArray lines = new JsonArray();
                // a title (whose code) and the code's lines (BusOrderDetailInfo.buildTabBeans)
                lines.add(StandInData.text(t, "passengerName"));
                lines.add("取票码：" + StandInData.text(t, "ticketCode"));
                takeOut.add(lines);
            }
        }
        boolean refunding = false;
        boolean canRefund = false;
        for (JsonElement e : order.getAsJsonArray("tickets")) {
            refunding |= "backing".equals(StandInData.text(e.getAsJsonObject(), "state"));
            canRefund |= refundable(order, e.getAsJsonObject());
        }
        JsonObject d = new JsonObject();
        d.addProperty("orderNo", StandInData.text(order, "orderNo"));
        d.addProperty("orderState", state);
        d.addProperty("totalPrice", TicketData.money(total(order)));
        d.addProperty("ticketPrice", TicketData.money(ticketPrice));
        d.addProperty("serverPrice", TicketData.money(serverPrice));
        d.addProperty("insurancePrice", TicketData.money(insurePrice));
        d.addProperty("otherPrice", "0");
        d.addProperty("discountPrice", TicketData.money(TicketData.number(StandInData.text(order, "discountPrice"))));
        d.addProperty("refundFee", TicketData.money(refundFee));
        d.addProperty("refundPrice", TicketData.money(refundPrice));
        for (String field : new String[]{"signId", "schId", "busTypeName", "startCityNo", "startCityName", "startStationNo",
                "startStationName", "targetCityNo", "targetCityName", "targetStationNo", "targetStationName", "stopName",
                "endName", "drvTime", "startDrvTime", "schTypeId", "schTypeName", "mile", "seatTypeName"}) {
            d.addProperty(field, StandInData.text(row, field));
        }
        d.addProperty("busNo", StandInData.text(row, "schId"));
        // where the passenger gets on and off, by name and address (a custom line names its boarding point)
        d.addProperty("boardingName", StandInData.text(shift[0], "stationName"));
        d.addProperty("boardingAddress", StandInData.text(shift[0], "address"));
        d.addProperty("stopAddress", StandInData.text(shift[1], "address"));
        d.addProperty("startStationAddress", StandInData.text(shift[0], "address"));
        d.addProperty("targetStationAddress", StandInData.text(shift[1], "address"));
        d.addProperty("scheduleType", StandInData.text(row, "scheduleType"));
        if (TicketData.stationLine(shift[2])) {
            d.addProperty("preSaleDate", TicketData.saleDay(drvTime).format(TicketData.DATE));
        }
        d.addProperty("createTime", StandInData.text(order, "createTime"));
        d.addProperty("expireTime", StandInData.text(order, "expireTime"));
        d.addProperty("serverTime", TicketData.now());
        d.addProperty("sellSucceededTime", StandInData.text(order, "payTime"));
        d.addProperty("contactPhone", StandInData.text(order, "contactPhone"));
        d.addProperty("contactName", StandInData.text(order, "contactName"));
        d.addProperty("isRefund", refunding ? "1" : "");
        d.addProperty("refundType", "0");
        // a line whose station refunds only through an errand (跑腿退票): whole order ("1") or per ticket ("2");
        // offered only while the order holds a ticket that may be refunded
        String errandMode = StandInData.text(shift[2], "errandRefundMode");
        d.addProperty("showRefundType", errandMode == null || !canRefund ? "0" : "2");
        if (errandMode != null) {
            d.addProperty("errandRefundMode", errandMode);
        }
        d.addProperty("isIns", insurePrice > 0 ? "1" : "0");
        // the detail's e-ticket flag: empty shows the e-ticket entry (BusOrderDetailInfo.isETicketDisplayed)
        d.addProperty("isDisplayETicket", sold ? "" : "0");
        d.addProperty("eTicketDisplayType", "1");
        d.addProperty("eTicketCode", StandInData.text(order, "orderNo"));
        d.addProperty("isComment", "0");
        d.addProperty("ticketCollectionCard", "0");
        d.addProperty("rateTargetNo", StandInData.text(shift[0], "stationNo"));
        d.add("ticketDetails", details);
        d.add("ticketTakeOutInfo", takeOut);
        // where the passenger gets on and off ("lng,lat"); a sold ticket of a line that names its bus shows the bus
        d.addProperty("boardingLocation", StandInData.text(shift[0], "lng") + "," + StandInData.text(shift[0], "lat"));
        d.addProperty("stopLocation", StandInData.text(shift[1], "lng") + "," + StandInData.text(shift[1], "lat"));
        if ("sell_succeed".equals(state) && shift[2].has("bus")) {
            d.addProperty("showTransportInfo", "1");
            d.add("transportInfo", transport(shift, drvTime));
        }
        return d;
    }

    /**
     * The line's bus as CarTransportInfo, where it is now: at the boarding station until the departure time, then
     * on the straight way to the target station, which it reaches after the line's minutes.
     */
    static JsonObject transport(JsonObject[] shift, String drvTime) {
        JsonObject bus = shift[2].getAsJsonObject("bus").deepCopy();
        long gone = Duration.between(LocalDateTime.parse(drvTime, TicketData.MINUTE), LocalDateTime.now()).toMinutes();
        double part = Math.max(0, Math.min(1, gone / shift[2].get("useMinutes").getAsDouble()));
        double lat = shift[0].get("lat").getAsDouble() + (shift[1].get("lat").getAsDouble() - shift[0].get("lat").getAsDouble()) * part;
        double lng = shift[0].get("lng").getAsDouble() + (shift[1].get("lng").getAsDouble() - shift[0].get("lng").getAsDouble()) * part;
        bus.addProperty("carSeats", StandInData.text(shift[2], "seats"));
        bus.addProperty("carLocation", lng + "," + lat);
        bus.addProperty("time", TicketData.now());
        return bus;
    }

    /** A ticket state in the words of the order's passenger rows. */
    private static String stateDesc(String state) {
        switch (state == null ? "" : state) {
            case "locked": return "待支付";
            case "sold": return "待取票";
            case "printed": return "已取票";
            case "backing": return "退票中";
            case "backed": return "已退票";
            case "cancelled": return "已取消";
            default: return "";
        }
    }

        /** The order as TicketOrderInfo (a row of the order list). */
    static JsonObject row(StandInData data, JsonObject order) throws ApiError {
        JsonObject d = detail(data, order);
        JsonObject r = new JsonObject();
        for (String field : new String[]{"orderNo", "drvTime", "schTypeId", "startStationNo", "startStationName", "stopName",
                "targetStationNo", "targetCityNo", "targetCityName", "targetStationName", "totalPrice", "contactPhone",
                "isRefund", "refundType", "showRefundType", "isDisplayETicket", "scheduleType", "rateTargetNo", "errandRefundMode"}) {
            r.add(field, d.get(field));
        }
        r.addProperty("status", StandInData.text(d, "orderState"));
        r.addProperty("isDisplayETicket", "0".equals(StandInData.text(d, "isDisplayETicket")) ? "0" : "1");
        r.addProperty("ETicketDisplayType", "1");
        r.addProperty("ticketCount", String.valueOf(order.getAsJsonArray("tickets").size()));
        String state = StandInData.text(order, "state");
        r.addProperty("canDelete", "failed".equals(state) || "give_back_ticket".equals(state) || "completed".equals(state) ? "1" : "0");
        r.addProperty("isComment", "0");
        r.addProperty("serverTime", TicketData.now());
        r.add("ticketTakeOutInfo", d.get("ticketTakeOutInfo"));
        return r;
    }

    /** Whether a ticket may be refunded now: sold (or booked ahead of the station's sale) and its shift not yet departed. */
    static boolean refundable(JsonObject order, JsonObject ticket) {
        return ("sold".equals(StandInData.text(ticket, "state")) || booked(order, ticket))
                && LocalDateTime.parse(TicketData.drvTimeOf(StandInData.text(order, "signId")), TicketData.MINUTE)
                .isAfter(LocalDateTime.now());
    }

    /** A ticket paid ahead of its station's sale day (the order selling, the seat still locked). */
    static boolean booked(JsonObject order, JsonObject ticket) {
        return "selling".equals(StandInData.text(order, "state")) && "locked".equals(StandInData.text(ticket, "state"));
    }
}
