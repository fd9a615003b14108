package stub.server.car2;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * Change of a paid intercity order to another shift of its line. changeShiftList ("orderNo", "bookDate"): the line's
 * other shifts of that day with enough free seats (QuickShiftInfo list); changeShift ("orderNo", "productNo",
 * "ticketNos"): the named tickets move to that shift, their seats with them, and are marked changed; once all its
 * tickets are on it, the order moves too.
 */
final class ChangeShift implements Handler {

    private final boolean change;

    ChangeShift(boolean change) {
        this.change = change;
    }

    @Override
    public Object handle(Call call) throws ApiError {
        JsonObject order = Car2Store.order(call.require("orderNo"));
        if (!"MADE".equals(StandInData.text(order, "state"))) {
            throw new ApiError("20023005", "订单当前状态不能改签");
        }
        JsonObject line = Car2Store.lineOfProduct(call, StandInData.text(order, "productNo"));
        int count = Car2Store.integer(order, "count");
        if (change) {
            String productNo = call.require("productNo");
            JsonObject shift = Car2Store.shift(call, productNo);
            JsonElement named = call.bodyObject().get("ticketNos");
            JsonArray ticketNos = named != null && named.isJsonArray() ? named.getAsJsonArray() : new JsonArray();
            synchronized (Car2Store.class) {
                if (Car2Store.lineOfProduct(call, productNo) != line || ticketNos.size() == 0
                        || Car2Store.freeSeats(shift) < ticketNos.size()) {
                    throw new ApiError(Car2Store.NO_STOCK, "所选班次余座不足");
                }
                JsonObject moved = order.has("ticketProducts") ? order.getAsJsonObject("ticketProducts") : new JsonObject();
                JsonObject changed = order.has("changedTickets") ? order.getAsJsonObject("changedTickets") : new JsonObject();
                String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
                for (JsonElement t : ticketNos) {
                    moved.addProperty(t.getAsString(), productNo);
                    changed.addProperty(t.getAsString(), now);
                }
                order.add("ticketProducts", moved);
                order.add("changedTickets", changed);
                boolean all = true;
                for (int i = 1; i <= count; i++) {
                    all &= productNo.equals(Car2Store.ticketProduct(order, StandInData.text(order, "orderNo") + "-" + i));
                }
                if (all) {
                    // every ticket moved: the order moves with them
                    order.addProperty("productNo", productNo);
                    order.addProperty("departDate", Car2Store.date(Car2Store.integer(shift, "dayOffset")));
                    order.addProperty("departTime", StandInData.text(shift, "time"));
                }
            }
            return new JsonObject();
        }
        JsonArray shifts = new JsonArray();
        for (JsonElement e : line.getAsJsonArray("shifts")) {
            JsonObject s = e.getAsJsonObject();
            String date = Car2Store.date(Car2Store.integer(s, "dayOffset"));
            if (StandInData.text(s, "productNo").equals(StandInData.text(order, "productNo"))
                    || !date.equals(call.param("bookDate")) || Car2Store.freeSeats(s) < count) {
                continue;
            }
            JsonObject info = new JsonObject();
            info.addProperty("lineNo", StandInData.text(line, "lineNo"));
            info.addProperty("productNo", StandInData.text(s, "productNo"));
            info.addProperty("price", StandInData.text(s, "price"));
            info.addProperty("productPrice", StandInData.text(s, "price"));
            info.addProperty("seatNumber", String.valueOf(Car2Store.freeSeats(s)));
            info.addProperty("duration", StandInData.text(line, "duration"));
            info.addProperty("startName", StandInData.text(line, "startAreaName"));
            info.addProperty("endName", StandInData.text(line, "endAreaName"));
            info.addProperty("startAddress", StandInData.text(line, "startAreaName"));
            info.addProperty("endAddress", StandInData.text(line, "endAreaName"));
            info.addProperty("startDate", date);
            info.addProperty("startTime", StandInData.text(s, "time"));
            info.addProperty("takeTime", StandInData.text(s, "time"));
            info.addProperty("shiftType", "SHIFT");
            shifts.add(info);
        }
        return shifts;
    }
}
