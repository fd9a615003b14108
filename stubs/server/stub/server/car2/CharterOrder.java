package stub.server.car2;

import com.google.gson.JsonArray;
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
 * Charter orders: list ("pageNum", CharterOrder of the user's orders, newest first, 10 a page), detail ("orderNo", IntercityDetail; startTime / endTime are now and the pay deadline; the product, the car, its cancel fee and the free-cancel time), state
 * (presently, CharterOrderStateResult) and cancel ("orderNo": an unpaid order becomes REVOKED and frees its car).
 */
final class CharterOrder implements Handler {

    enum Op { LIST, DETAIL, STATE, CANCEL }

    private static final java.util.Map<String, String> STATE_NAMES = java.util.Map.of("PLACED", "待支付", "MADE", "待派车",
            "DISPATCHED", "已派车", "COMPLETE", "已完成", "REVOKED", "已取消", "REFUNDED", "已退款");

    private final Op op;

    CharterOrder(Op op) {
        this.op = op;
    }

    @Override
    public Object handle(Call call) throws ApiError {
        if (op == Op.LIST) {
            return list(call);
        }
        JsonObject order = Car2Store.order(call.require("orderNo"));
        String state = StandInData.text(order, "state");
        if (op == Op.CANCEL) {
            if (!"PLACED".equals(state)) {
                throw new ApiError("20023003", "订单当前状态不能取消");
            }
            order.addProperty("state", "REVOKED");
            return new JsonObject();
        }
        if (op == Op.STATE) {
            JsonObject r = new JsonObject();
            r.addProperty("orderNo", StandInData.text(order, "orderNo"));
            r.addProperty("orderStatus", state);
            r.addProperty("price", StandInData.text(order, "amount"));
            return r;
        }
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        Calendar now = Calendar.getInstance();
        JsonObject d = new JsonObject();
        for (String k : new String[]{"orderNo", "title", "packageName", "cityName", "address", "useTime",
                "passengerName", "passengerPhone"}) {
            d.addProperty(k, StandInData.text(order, k));
        }
        d.addProperty("orderStatus", state);
        d.addProperty("productType", "LINE".equals(StandInData.text(order, "productType")) ? "LINE" : "DAY");
        d.addProperty("productNo", StandInData.text(order, "charterProductNo"));
        d.addProperty("createTime", StandInData.text(order, "placeTime"));
        d.addProperty("price", StandInData.text(order, "amount"));
        d.addProperty("payAmount", StandInData.text(order, "amount"));
        d.addProperty("cancelable", "PLACED".equals(state) ? "1" : "0");
        d.addProperty("startTime", f.format(now.getTime()));
        now.add(Calendar.MINUTE, 15);
        d.addProperty("endTime", f.format(now.getTime()));
        // the provider's car, and free cancelling until two hours before the use (CharterPrice)
        JsonObject capacity = CharterProducts.capacity(call, StandInData.text(order, "productNo"));
        JsonArray items = new JsonArray();
        if (capacity != null) {
            JsonObject car = new JsonObject();
            car.addProperty("vehicleName", StandInData.text(capacity, "vehicleName"));
            car.addProperty("passengerCount", Car2Store.integer(capacity, "passengerNum"));
            car.addProperty("luggageCount", Car2Store.integer(capacity, "luggageNum"));
            items.add(car);
            d.addProperty("penalty", StandInData.text(capacity, "cancelFee"));
        }
        d.add("items", items);
        SimpleDateFormat minutes = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        try {
            Calendar use = Calendar.getInstance();
            use.setTime(minutes.parse(StandInData.text(order, "useTime")));
            use.add(Calendar.MINUTE, -120);
            d.addProperty("freeCancelTime", minutes.format(use.getTime()));
        } catch (java.text.ParseException e) {
            d.addProperty("freeCancelTime", StandInData.text(order, "useTime"));
        }
        return d;
    }

    private static JsonObject list(Call call) {
        List<JsonObject> orders = Car2Store.orders("CH", Car2Store.owner(call));
        int page = Math.max(1, (int) Car2Store.number(call.param("pageNum")));
        int size = 10;
        JsonArray items = new JsonArray();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        for (int i = orders.size() - 1 - (page - 1) * size, n = 0; i >= 0 && n < size; i--, n++) {
            JsonObject o = orders.get(i);
            JsonObject item = new JsonObject();
            String start = StandInData.text(o, "departureDate") + " " + StandInData.text(o, "departureTime");
            Calendar end = Calendar.getInstance();
            try {
                end.setTime(f.parse(start));
            } catch (java.text.ParseException e) {
                start = StandInData.text(o, "placeTime").substring(0, 16);
            }
            // a day's use ends the day it starts
            end.add(Calendar.DAY_OF_MONTH, Math.max(0, (int) Math.ceil(Car2Store.number(StandInData.text(o, "useDays"))) - 1));
            item.addProperty("orderNo", StandInData.text(o, "orderNo"));
            item.addProperty("productType", "LINE".equals(StandInData.text(o, "productType")) ? "LINE" : "DAY");
            item.addProperty("startCity", StandInData.text(o, "cityName"));
            item.addProperty("endCity", StandInData.text(o, "cityName"));
            item.addProperty("startTime", start + ":00");
            item.addProperty("endTime", f.format(end.getTime()) + ":00");
            item.addProperty("days", StandInData.text(o, "useDays"));
            item.addProperty("personNum", StandInData.text(o, "personNum"));
            item.addProperty("amount", StandInData.text(o, "amount"));
            item.addProperty("price", StandInData.text(o, "amount"));
            item.addProperty("status", StandInData.text(o, "state"));
            item.addProperty("state", StandInData.text(o, "state"));
            item.addProperty("statusName", STATE_NAMES.getOrDefault(StandInData.text(o, "state"), ""));
            items.add(item);
        }
        JsonObject r = new JsonObject();
        r.addProperty("pages", String.valueOf(Math.max(1, (orders.size() + size - 1) / size)));
        r.addProperty("total", String.valueOf(orders.size()));
        r.add("list", items);
        return r;
    }
}
