package stub.server.car2;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * Intercity orders: detail ("orderNo", QuickOrderDetailResult with one ticket a seat; a paid ticket's codes, and the
 * line's entrance "passId" and boarding port "sitePort"), list ("pageNum", QuickOrderResult
 * of the user's orders, newest first, 10 a page) and cancel ("orderNo": an unpaid order becomes REVOKED, a paid one
 * REFUNDED; both free their seats).
 */
final class IntercityOrder implements Handler {

    enum Op { DETAIL, LIST, CANCEL }

    private final Op op;

    IntercityOrder(Op op) {
        this.op = op;
    }

    @Override
    public Object handle(Call call) throws ApiError {
        if (op == Op.LIST) {
            return list(call);
        }
        JsonObject order = Car2Store.order(call.require("orderNo"));
        if (op == Op.CANCEL) {
            synchronized (Car2Store.class) {
                if ("MADE".equals(StandInData.text(order, "state"))) {
                    // a paid order cancelled is refunded whole
                    order.addProperty("state", "REFUNDED");
                    return new JsonObject();
                }
                if (!"PLACED".equals(StandInData.text(order, "state"))) {
                    throw new ApiError("20023003", "订单当前状态不能取消");
                }
                order.addProperty("state", "REVOKED");
            }
            return new JsonObject();
        }
        return detail(call, order);
    }

    private static JsonObject detail(Call call, JsonObject order) {
        JsonObject d = new JsonObject();
        for (String f : new String[]{"orderNo", "productNo", "lineNo", "amount", "contactPhone", "fromAddress", "toAddress",
                "departDate", "departTime", "fromCityName", "toCityName", "placeTime", "state", "fromAreaNo"}) {
            d.addProperty(f, StandInData.text(order, f));
        }
        d.addProperty("remark", Car2Store.nz(StandInData.text(order, "remark")));
        JsonObject ofLine = Car2Store.lineOfProduct(call, StandInData.text(order, "productNo"));
        d.addProperty("servicePhoneNum", StandInData.text(ofLine, "servicePhone"));
        d.addProperty("serviceTipTitle", "温馨提示：");
        d.addProperty("serviceTipContent", ofLine != null && ofLine.has("notices") ? ofLine.getAsJsonArray("notices").get(0).getAsString() : "");
        // the points as the edit page reads them
        d.addProperty("formLatitude", StandInData.text(order, "fromLatitude"));
        d.addProperty("formLongitude", StandInData.text(order, "fromLongitude"));
        d.addProperty("toLatitude", StandInData.text(order, "toLatitude"));
        d.addProperty("toLongitude", StandInData.text(order, "toLongitude"));
        d.addProperty("shortFromAddress", StandInData.text(order, "fromAddress"));
        d.addProperty("shortToAddress", StandInData.text(order, "toAddress"));
        // the departure as date and time (the change page reads its day from it)
        d.addProperty("departDate", StandInData.text(order, "departDate") + " " + StandInData.text(order, "departTime") + ":00");
        // each of points and phone of a paid order may be changed once ("" not yet changed); other orders may not be edited
        if ("MADE".equals(StandInData.text(order, "state"))) {
            d.addProperty("changeOrderAddress", Car2Store.nz(StandInData.text(order, "changeOrderAddress")));
            d.addProperty("changeOrderPhone", Car2Store.nz(StandInData.text(order, "changeOrderPhone")));
        }
        d.addProperty("toAreaNo", Car2Store.nz(StandInData.text(order, "toAreaNo")));
        d.addProperty("realAmount", StandInData.text(order, "amount"));
        d.addProperty("passengerNum", String.valueOf(Car2Store.integer(order, "count")));
        // a paid order may be refunded and changed ("1")
        d.addProperty("canRefund", "MADE".equals(StandInData.text(order, "state")) ? "1" : "0");
        d.addProperty("canEndorse", "MADE".equals(StandInData.text(order, "state")) ? "1" : "0");
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        Calendar now = Calendar.getInstance();
        d.addProperty("serverTime", f.format(now.getTime()));
        now.add(Calendar.MINUTE, 15);
        d.addProperty("expireTime", f.format(now.getTime()));
        JsonArray tickets = new JsonArray();
        int count = Car2Store.integer(order, "count");
        double each = Car2Store.number(StandInData.text(order, "amount")) / Math.max(1, count);
        JsonArray names = order.has("passengerNames") ? order.getAsJsonArray("passengerNames") : new JsonArray();
        JsonArray types = order.has("passengerTypes") ? order.getAsJsonArray("passengerTypes") : new JsonArray();
        JsonObject line = Car2Store.lineOfProduct(call, StandInData.text(order, "productNo"));
        for (int i = 0; i < count; i++) {
            JsonObject t = new JsonObject();
            t.addProperty("ticketNo", StandInData.text(order, "orderNo") + "-" + (i + 1));
            if ("MADE".equals(StandInData.text(order, "state"))) {
                // a paid ticket's boarding codes (bar code and QR of the e-ticket) carry its number
                t.addProperty("ticketCode", StandInData.text(order, "orderNo") + (i + 1));
                t.addProperty("ticketCodeQr", StandInData.text(order, "orderNo") + "-" + (i + 1));
                t.addProperty("passId", StandInData.text(line, "passId"));
                t.addProperty("sitePort", StandInData.text(line, "sitePort"));
                t.addProperty("checkState", "UNCHECK");
            }
            String ticketNo = StandInData.text(order, "orderNo") + "-" + (i + 1);
            JsonObject on = shiftOf(line, Car2Store.ticketProduct(order, ticketNo));
            String departDate = on == null ? StandInData.text(order, "departDate") : Car2Store.date(Car2Store.integer(on, "dayOffset"));
            String departTime = on == null ? StandInData.text(order, "departTime") : StandInData.text(on, "time");
            t.addProperty("productNo", Car2Store.ticketProduct(order, ticketNo));
            t.addProperty("boardingTime", departTime);
            t.addProperty("passengerType", i < types.size() && !types.get(i).isJsonNull() ? types.get(i).getAsString() : "ADULT");
            t.addProperty("amount", Car2Store.money(each));
            t.addProperty("passengerName", i < names.size() && !names.get(i).isJsonNull() ? names.get(i).getAsString() : "");
            t.addProperty("departDate", departDate + " " + departTime + ":00");
            t.addProperty("departTime", departTime);
            JsonElement changed = order.has("changedTickets") ? order.getAsJsonObject("changedTickets").get(ticketNo) : null;
            t.addProperty("changeTime", changed == null ? "" : changed.getAsString());
            boolean refunded = order.has("refundedTickets") && order.getAsJsonArray("refundedTickets")
                    .contains(new com.google.gson.JsonPrimitive(StandInData.text(order, "orderNo") + "-" + (i + 1)));
            t.addProperty("state", "REVOKED".equals(StandInData.text(order, "state")) || "REFUNDED".equals(StandInData.text(order, "state"))
                    || refunded ? "REFUNDED" : changed != null ? "CHANGED" : "");
            // "" : the ticket may be refunded or changed (a paid ticket not refunded)
            t.addProperty("canRefund", "MADE".equals(StandInData.text(order, "state")) && !refunded ? "" : "0");
            t.addProperty("isCheck", false);
            t.addProperty("changeCount", 0);
            t.addProperty("vehicleNo", StandInData.text(order, "vehicleNo"));
            t.addProperty("dispatchNo", StandInData.text(order, "dispatchNo"));
            tickets.add(t);
        }
        d.add("tickets", tickets);
        if (order.has("vehicleNo")) {
            // the car dispatched to the order (stand-in/car2/dispatch)
            JsonObject vehicle = new JsonObject();
            for (String k : new String[]{"vehicleNo", "driverName", "driverPhone", "dispatchNo"}) {
                vehicle.addProperty(k, StandInData.text(order, k));
            }
            vehicle.addProperty("coordinateNo", StandInData.text(order, "vehicleNo"));
            // the passengers' orders the car serves on this trip
            int served = 0;
            for (JsonObject other : Car2Store.orders("QK", null)) {
                if (StandInData.text(order, "vehicleNo").equals(StandInData.text(other, "vehicleNo"))
                        && "MADE".equals(StandInData.text(other, "state"))) {
                    served++;
                }
            }
            vehicle.addProperty("serviceCount", String.valueOf(served));
            JsonArray vehicles = new JsonArray();
            vehicles.add(vehicle);
            d.add("vehicles", vehicles);
        }
        return d;
    }

    /** The shift of the line with this product number, or null. */
    private static JsonObject shiftOf(JsonObject line, String productNo) {
        for (JsonElement s : line == null ? new JsonArray() : line.getAsJsonArray("shifts")) {
            if (productNo.equals(StandInData.text(s.getAsJsonObject(), "productNo"))) {
                return s.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject list(Call call) {
        List<JsonObject> orders = Car2Store.orders("QK", Car2Store.owner(call));
        int page = Math.max(1, (int) Car2Store.number(call.param("pageNum")));
        int size = 10;
        JsonArray items = new JsonArray();
        for (int i = orders.size() - 1 - (page - 1) * size, n = 0; i >= 0 && n < size; i--, n++) {
            JsonObject o = orders.get(i);
            JsonObject item = new JsonObject();
            item.addProperty("orderNo", StandInData.text(o, "orderNo"));
            item.addProperty("productNo", StandInData.text(o, "productNo"));
            item.addProperty("placeTime", StandInData.text(o, "placeTime"));
            item.addProperty("startCity", StandInData.text(o, "fromCityName"));
            item.addProperty("endCity", StandInData.text(o, "toCityName"));
            item.addProperty("startStation", StandInData.text(o, "startStation"));
            item.addProperty("endStation", StandInData.text(o, "endStation"));
            item.addProperty("departTime", StandInData.text(o, "departDate") + " " + StandInData.text(o, "departTime"));
            item.addProperty("totalAmount", StandInData.text(o, "amount"));
            item.addProperty("ticketCount", Car2Store.integer(o, "count"));
            item.addProperty("orderState", StandInData.text(o, "state"));
            item.addProperty("payable", "PLACED".equals(StandInData.text(o, "state")));
            items.add(item);
        }
        JsonObject r = new JsonObject();
        r.addProperty("pages", String.valueOf(Math.max(1, (orders.size() + size - 1) / size)));
        r.addProperty("total", String.valueOf(orders.size()));
        r.add("list", items);
        return r;
    }
}
