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
 * Intercity hire orders: detail ("orderNo", HireDetailResult: startTime / endTime are now and the pay deadline),
 * list ("pageNum", HireOrderInfo, newest first) and cancel ("orderNo": an unpaid order and its car parts become
 * REVOKED, freeing the cars).
 */
final class HireOrder implements Handler {

    enum Op { DETAIL, LIST, CANCEL }

    private final Op op;

    HireOrder(Op op) {
        this.op = op;
    }

    @Override
    public Object handle(Call call) throws ApiError {
        if (op == Op.LIST) {
            return list(call);
        }
        JsonObject order = Car2Store.order(call.require("orderNo"));
        if (op == Op.CANCEL) {
            if (!"PLACED".equals(StandInData.text(order, "state"))) {
                throw new ApiError("20023003", "订单当前状态不能取消");
            }
            order.addProperty("state", "REVOKED");
            for (JsonObject part : Car2Store.orders("HR", null)) {
                if (StandInData.text(order, "orderNo").equals(StandInData.text(part, "partOf"))) {
                    part.addProperty("state", "REVOKED");
                }
            }
            return new JsonObject();
        }
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        Calendar now = Calendar.getInstance();
        JsonObject d = new JsonObject();
        d.addProperty("orderNo", StandInData.text(order, "orderNo"));
        d.addProperty("orderStatus", StandInData.text(order, "state"));
        d.addProperty("orderTime", StandInData.text(order, "placeTime"));
        d.addProperty("startAddress", StandInData.text(order, "fromAddress"));
        d.addProperty("endAddress", StandInData.text(order, "toAddress"));
        d.addProperty("travelTime", StandInData.text(order, "departTime"));
        d.addProperty("phone", StandInData.text(order, "contactPhone"));
        d.addProperty("vehicleCount", Car2Store.integer(order, "cars"));
        d.addProperty("realityAmount", StandInData.text(order, "amount"));
        d.addProperty("discount", "0");
        d.addProperty("discountAmount", "0");
        d.addProperty("startTime", f.format(now.getTime()));
        now.add(Calendar.MINUTE, 15);
        d.addProperty("endTime", f.format(now.getTime()));
        d.add("ticketList", new JsonArray());
        d.add("vehiclesInfos", new JsonArray());
        return d;
    }

    private static JsonObject list(Call call) {
        List<JsonObject> orders = Car2Store.orders("HR", Car2Store.owner(call));
        orders.removeIf(o -> "PART".equals(StandInData.text(o, "state")) || o.has("partOf"));
        JsonArray items = new JsonArray();
        for (int i = orders.size() - 1; i >= 0 && items.size() < 10; i--) {
            JsonObject o = orders.get(i);
            JsonObject item = new JsonObject();
            item.addProperty("orderNo", StandInData.text(o, "orderNo"));
            item.addProperty("orderTime", StandInData.text(o, "placeTime"));
            item.addProperty("lineName", StandInData.text(o, "lineName"));
            item.addProperty("totalAmount", StandInData.text(o, "amount"));
            item.addProperty("orderStatus", StandInData.text(o, "state"));
            item.addProperty("state", StandInData.text(o, "state"));
            item.addProperty("placeTime", StandInData.text(o, "placeTime"));
            item.addProperty("startCity", StandInData.text(o, "startCity"));
            item.addProperty("endCity", StandInData.text(o, "endCity"));
            item.addProperty("startName", StandInData.text(o, "fromAddress"));
            item.addProperty("endName", StandInData.text(o, "toAddress"));
            item.addProperty("departTime", StandInData.text(o, "departTime"));
            item.addProperty("amount", StandInData.text(o, "amount"));
            item.addProperty("payable", "PLACED".equals(StandInData.text(o, "state")));
            items.add(item);
        }
        JsonObject r = new JsonObject();
        r.addProperty("pages", "1");
        r.addProperty("total", String.valueOf(orders.size()));
        r.add("list", items);
        return r;
    }
}
