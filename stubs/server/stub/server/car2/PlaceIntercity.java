package stub.server.car2;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * Intercity order (place, "productNo", "tickets"): one seat a ticket; too few free seats answer NO_STOCK, an unpaid
 * intercity order of the user UNPAID_ORDER. A coupon of the user ("coupon.couponIds", data.json "coupons") for
 * CAR_INTERCITY whose threshold the order reaches takes its price off, a DISCOUNT one its rate (price 9: 9折) of the
 * order's amount (the payable floored at 0.01). The order
 * starts unpaid (PLACED) with 15 minutes to pay.
 * Answer CreateResult {orderNo, orderId, totalAmount}.
 */
final class PlaceIntercity implements Handler {

    @Override
    public Object handle(Call call) throws ApiError {
        String productNo = call.require("productNo");
        JsonObject line = Car2Store.lineOfProduct(call, productNo);
        JsonObject shift = Car2Store.shift(call, productNo);
        JsonElement ticketsElement = call.bodyObject().get("tickets");
        JsonArray tickets = ticketsElement != null && ticketsElement.isJsonArray() ? ticketsElement.getAsJsonArray() : new JsonArray();
        int count = Math.max(1, tickets.size());
        Car2Store.checkNoUnpaid("QK", Car2Store.owner(call));
        if (Car2Store.freeSeats(shift) < count) {
            throw new ApiError(Car2Store.NO_STOCK, "当前班次座位已售罄");
        }
        double price = Car2Store.number(StandInData.text(shift, "price"));
        JsonObject order = Car2Store.newOrder("QK", Car2Store.owner(call), productNo, count);
        order.addProperty("lineNo", StandInData.text(line, "lineNo"));
        order.addProperty("amount", Car2Store.money(Math.max(0.01, price * count - couponAmount(call, price * count))));
        order.addProperty("contactPhone", Car2Store.nz(call.param("contactPhone")));
        order.addProperty("fromAddress", Car2Store.nz(call.param("fromAddress")));
        order.addProperty("toAddress", Car2Store.nz(call.param("toAddress")));
        order.addProperty("remark", Car2Store.nz(call.param("remark")));
        for (String f : new String[]{"fromLatitude", "fromLongitude", "toLatitude", "toLongitude"}) {
            order.addProperty(f, Car2Store.number(call.param(f)));
        }
        order.addProperty("departDate", Car2Store.date(Car2Store.integer(shift, "dayOffset")));
        order.addProperty("departTime", StandInData.text(shift, "time"));
        order.addProperty("fromCityName", StandInData.text(line, "startCityName"));
        order.addProperty("toCityName", StandInData.text(line, "endCityName"));
        order.addProperty("startStation", StandInData.text(line, "startAreaName"));
        order.addProperty("endStation", StandInData.text(line, "endAreaName"));
        JsonArray names = new JsonArray();
        for (JsonElement t : tickets) {
            names.add(t.isJsonObject() ? Car2Store.nz(StandInData.text(t.getAsJsonObject(), "passengerName")) : "");
        }
        order.add("passengerNames", names);
        JsonArray types = new JsonArray();
        for (JsonElement t : tickets) {
            types.add(t.isJsonObject() ? Car2Store.nz(StandInData.text(t.getAsJsonObject(), "passengerType")) : "");
        }
        order.add("passengerTypes", types);
        JsonObject r = new JsonObject();
        r.addProperty("orderNo", StandInData.text(order, "orderNo"));
        r.addProperty("orderId", StandInData.text(order, "orderId"));
        r.addProperty("totalAmount", StandInData.text(order, "amount"));
        return r;
    }

    /** The amount off of the user's coupon named in "coupon.couponIds" when it is usable on this order, else 0. */
    private static double couponAmount(Call call, double orderAmount) {
        JsonElement coupon = call.bodyObject().get("coupon");
        JsonElement ids = coupon != null && coupon.isJsonObject() ? coupon.getAsJsonObject().get("couponIds") : null;
        if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) {
            return 0;
        }
        String id = ids.getAsJsonArray().get(0).getAsString();
        for (JsonObject c : Car2Store.list(call, "coupons")) {
            JsonArray types = c.getAsJsonArray("tradeTypes");
            if (id.equals(StandInData.text(c, "couponNo")) && StandInData.text(c, "userNo").equals(Car2Store.owner(call))
                    && "ACTIVITY".equals(StandInData.text(c, "state"))
                    && (types.size() == 0 || types.contains(new com.google.gson.JsonPrimitive("CAR_INTERCITY")))
                    && orderAmount >= Car2Store.number(StandInData.text(c, "thresholdAmount"))) {
                double price = Car2Store.number(StandInData.text(c, "price"));
                // a discount coupon's price is its rate in tenths (9 = 9折)
                return "DISCOUNT".equals(StandInData.text(c, "type"))
                        ? Math.round(orderAmount * (10 - price) * 10) / 100.0 : price;
            }
        }
        return 0;
    }
}
