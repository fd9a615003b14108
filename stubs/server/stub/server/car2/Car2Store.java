package stub.server.car2;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.StandInData;
import stub.server.StandInServer;

/**
 * Stand-in backend of intercity, intercity hire and charter (car-2): the lines, shifts, hire products and charter
 * products of data.json ("car2Lines", "car2HireLines", "charterCities", "charterProducts") and the orders placed
 * while the server runs. A shift's date is today plus its "dayOffset"; its free seats are "seats" less "sold"
 * (data) less the tickets of the orders placed on it that are not cancelled or refunded. An order belongs to the
 * user number of the session that placed it; "car2Orders" of data.json seeds orders a user can't make here (paid
 * ones), their departure the day of their shift.
 */
final class Car2Store {

    /** Answer code of a place on a shift or product with too few free seats / cars. */
    static final String NO_STOCK = "20023021";
    /** Answer code of a place while an unpaid order of the same business waits (the pages show "go pay"). */
    static final String UNPAID_ORDER = "20023024";

    private static final List<JsonObject> ORDERS = new ArrayList<>();
    private static final AtomicInteger SEQ = new AtomicInteger(1000);
    private static boolean seeded;

    private Car2Store() {
    }

    /** The orders, the seeded ones of data.json first. */
    private static synchronized List<JsonObject> orders() {
        if (!seeded) {
            seeded = true;
            JsonArray seeds = StandInServer.data().list("car2Orders");
            for (JsonElement e : seeds == null ? new JsonArray() : seeds) {
                JsonObject order = e.getAsJsonObject().deepCopy();
                for (JsonObject line : list(StandInServer.data(), "car2Lines")) {
                    for (JsonElement s : line.getAsJsonArray("shifts")) {
                        if (StandInData.text(order, "productNo").equals(StandInData.text(s.getAsJsonObject(), "productNo"))) {
                            order.addProperty("departDate", date(integer(s.getAsJsonObject(), "dayOffset")));
                            order.addProperty("departTime", StandInData.text(s.getAsJsonObject(), "time"));
                        }
                    }
                }
                ORDERS.add(order);
            }
        }
        return ORDERS;
    }

    /** The user number of the call's session (its token when it names no user): the owner of the orders it places. */
    static String owner(Call call) {
        JsonObject user = call.data.userByToken(call.userToken());
        return user == null ? call.userToken() : StandInData.text(user, "userNo");
    }

    static List<JsonObject> list(Call call, String name) {
        return list(call.data, name);
    }

    private static List<JsonObject> list(StandInData data, String name) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray array = data.list(name);
        if (array != null) {
            for (JsonElement e : array) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    static String date(int dayOffset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, dayOffset);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(c.getTime());
    }

    static int integer(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsInt() : 0;
    }

    static double number(String text) {
        try {
            return text == null || text.isEmpty() ? 0 : Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Null as "" (request parameters the page left out are stored as empty text). */
    static String nz(String text) {
        return text == null ? "" : text;
    }

    static String money(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    /** The line holding the shift with this product number, or null. */
    static JsonObject lineOfProduct(Call call, String productNo) {
        for (JsonObject line : list(call, "car2Lines")) {
            for (JsonElement s : line.getAsJsonArray("shifts")) {
                if (productNo != null && productNo.equals(StandInData.text(s.getAsJsonObject(), "productNo"))) {
                    return line;
                }
            }
        }
        return null;
    }

    static JsonObject shift(Call call, String productNo) throws ApiError {
        JsonObject line = lineOfProduct(call, productNo);
        if (line == null) {
            throw new ApiError("20023001", "班次不存在");
        }
        for (JsonElement s : line.getAsJsonArray("shifts")) {
            if (productNo.equals(StandInData.text(s.getAsJsonObject(), "productNo"))) {
                return s.getAsJsonObject();
            }
        }
        throw new ApiError("20023001", "班次不存在");
    }

    /** Free seats of an intercity shift (or free cars of a hire / charter capacity): data less the live (not revoked or refunded) orders' share. */
    static synchronized int free(String productNo, int seats, int sold) {
        int booked = 0;
        for (JsonObject order : orders()) {
            if (productNo.equals(StandInData.text(order, "productNo")) && !"REVOKED".equals(StandInData.text(order, "state"))
                    && !"REFUNDED".equals(StandInData.text(order, "state"))) {
                booked += integer(order, "count") - (order.has("refundedTickets") ? order.getAsJsonArray("refundedTickets").size() : 0);
            }
            if (!"REVOKED".equals(StandInData.text(order, "state")) && !"REFUNDED".equals(StandInData.text(order, "state"))) {
                // tickets changed to another shift than their order's take their seat there
                for (int i = 1; i <= integer(order, "count"); i++) {
                    String ticketNo = StandInData.text(order, "orderNo") + "-" + i;
                    boolean refunded = order.has("refundedTickets") && order.getAsJsonArray("refundedTickets").contains(new JsonPrimitive(ticketNo));
                    String on = ticketProduct(order, ticketNo);
                    if (!refunded && !on.equals(StandInData.text(order, "productNo"))) {
                        booked += productNo.equals(on) ? 1 : productNo.equals(StandInData.text(order, "productNo")) ? -1 : 0;
                    }
                }
            }
        }
        return Math.max(0, seats - sold - booked);
    }

    /** The shift a ticket of the order sits on: the one it was changed to alone, else its order's. */
    static String ticketProduct(JsonObject order, String ticketNo) {
        JsonObject moved = order.has("ticketProducts") ? order.getAsJsonObject("ticketProducts") : null;
        return moved != null && moved.has(ticketNo) ? moved.get(ticketNo).getAsString() : StandInData.text(order, "productNo");
    }

    static int freeSeats(JsonObject shift) {
        return free(StandInData.text(shift, "productNo"), integer(shift, "seats"), integer(shift, "sold"));
    }

    static synchronized JsonObject newOrder(String biz, String token, String productNo, int count) {
        JsonObject order = new JsonObject();
        int n = SEQ.incrementAndGet();
        order.addProperty("orderNo", biz + n);
        order.addProperty("orderId", biz + n);
        order.addProperty("biz", biz);
        order.addProperty("userToken", token == null ? "" : token);
        order.addProperty("productNo", productNo);
        order.addProperty("count", count);
        order.addProperty("state", "PLACED");
        order.addProperty("placeTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Calendar.getInstance().getTime()));
        orders().add(order);
        return order;
    }

    static synchronized JsonObject order(String orderNo) throws ApiError {
        for (JsonObject order : orders()) {
            if (StandInData.text(order, "orderNo").equals(orderNo)) {
                return order;
            }
        }
        throw new ApiError("20023002", "订单不存在");
    }

    static synchronized List<JsonObject> orders(String biz, String token) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject order : orders()) {
            if (biz.equals(StandInData.text(order, "biz"))
                    && (token == null || token.equals(StandInData.text(order, "userToken")))) {
                out.add(order);
            }
        }
        return out;
    }

    /** An unpaid order of this business and user keeps another from being placed. */
    static synchronized void checkNoUnpaid(String biz, String token) throws ApiError {
        for (JsonObject order : orders(biz, token)) {
            if ("PLACED".equals(StandInData.text(order, "state"))) {
                throw new ApiError(UNPAID_ORDER, "已经生成未支付的订单，请先完成支付或取消订单");
            }
        }
    }
}
