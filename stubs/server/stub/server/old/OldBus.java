package stub.server.old;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.StandInData;

/**
 * The older bus operations after booking (NetTicket ticket/, lines/, invoice/): swapping the cities,
 * the pre-sale of a shift, unlocking, deleting and refunding orders ("oldOrders"), and invoices of the
 * paid orders ("oldInvoices", titles "oldInvoiceTitles").
 */
final class OldBus {

    /** Refund fee: a tenth of the ticket price. */
    private static final int FEE_PERCENT = 10;
    private static final String[] PAID = {"sell_succeed", "completed"};

    private OldBus() {
    }

    /** cityExchange: the reverse of the chosen line, with the places' names. */
    static Object cityExchange(Call call) throws Exception {
        JsonObject answer = new JsonObject();
        place(call, answer, "start", call.require("targetPlaceNo"), call.param("targetPlaceType"));
        place(call, answer, "target", call.require("startPlaceNo"), call.param("startPlaceType"));
        return OldAnswer.ok(answer);
    }

    private static void place(Call call, JsonObject answer, String side, String no, String type) throws ApiError {
        JsonObject station = call.data.find("stations", "stationNo", no);
        JsonObject city = station == null ? OldData.city(call.data, no) : null;
        if (station == null && city == null) {
            throw new ApiError("1014", "地点不存在");
        }
        answer.addProperty(side + "PlaceNo", no);
        answer.addProperty(side + "PlaceName", station != null ? StandInData.text(station, "stationName") : StandInData.text(city, "cityName"));
        answer.addProperty(side + "PlaceType", station != null ? "2" : type == null ? "1" : type);
    }

    /**
     * preSaleSchDesc: when the shift named by signId goes on sale (not before today) and its fare; the stand-in's fares
     * don't rise at the station, so no premium and no time range (floatRange in minutes).
     */
    static Object preSale(Call call) throws Exception {
        String signId = call.require("signId");
        JsonObject[] line = GetSignSchedule.line(call, signId);
        String drvTime = signId.split("\\|")[2];
        JsonObject days = call.data.find("oldSysConfig", "key", "preSellDays");
        int fare = OldData.fare(line[0], line[1]);
        JsonObject from = OldData.city(call.data, StandInData.text(line[0], "cityNo"));
        JsonObject to = OldData.city(call.data, StandInData.text(line[1], "cityNo"));
        JsonObject answer = new JsonObject();
        answer.addProperty("signId", signId);
        answer.addProperty("drvTime", drvTime);
        answer.addProperty("schTypeId", "0");
        answer.addProperty("startStationNo", StandInData.text(line[0], "stationNo"));
        answer.addProperty("startStationName", StandInData.text(line[0], "stationName"));
        answer.addProperty("targetStationNo", StandInData.text(line[1], "stationNo"));
        answer.addProperty("targetStationName", StandInData.text(line[1], "stationName"));
        answer.addProperty("stopName", StandInData.text(line[1], "stationName"));
        answer.addProperty("startCityNo", StandInData.text(from, "cityNo"));
        answer.addProperty("startCityName", StandInData.text(from, "cityName"));
        answer.addProperty("targetCityNo", StandInData.text(to, "cityNo"));
        answer.addProperty("targetCityName", StandInData.text(to, "cityName"));
        LocalDate sale = OldData.date(drvTime).minusDays(Integer.parseInt(StandInData.text(days, "value")));
        answer.addProperty("preSaleDate", (sale.isBefore(LocalDate.now()) ? LocalDate.now() : sale).format(OldData.DATE));
        answer.addProperty("ticketPrice", String.valueOf(fare));
        answer.addProperty("premiumRate", "0");
        answer.addProperty("premiumPrice", "0");
        answer.addProperty("floatRange", "0");
        return OldAnswer.ok(answer);
    }

    /** unlock: an unpaid order is given up; its seats are free again. */
    static Object unlock(Call call) throws Exception {
        JsonObject order = order(call);
        synchronized (call.data) {
            if (!"pending".equals(StandInData.text(order, "orderState"))) {
                throw new ApiError("3002", "订单已支付，不能取消");
            }
            order.addProperty("orderState", "failed");
            for (JsonElement t : order.getAsJsonArray("ticketDetails")) {
                t.getAsJsonObject().addProperty("state", "cancelled");
            }
        }
        return OldAnswer.ok(null);
    }

    /** deleteOrder: an order that is no longer waiting for payment leaves the list. */
    static Object deleteOrder(Call call) throws Exception {
        JsonObject order = order(call);
        synchronized (call.data) {
            if ("pending".equals(StandInData.text(order, "orderState"))) {
                throw new ApiError("3003", "待支付订单不能删除");
            }
            call.data.list("oldOrders").remove(order);
        }
        return OldAnswer.ok(null);
    }

    /** backApply: the refund of the sold tickets ticketNos (comma-separated), kept under an applyId. */
    static Object backApply(Call call) throws Exception {
        JsonObject user = OldData.user(call);
        List<String> nos = List.of(call.require("ticketNos").split(","));
        JsonArray details = new JsonArray();
        int total = 0;
        int fees = 0;
        JsonObject order = null;
        for (JsonObject o : call.data.filter("oldOrders", o -> StandInData.text(user, "userNo").equals(StandInData.text(o, "userNo")))) {
            for (JsonElement e : o.getAsJsonArray("ticketDetails")) {
                JsonObject t = e.getAsJsonObject();
                if (!nos.contains(StandInData.text(t, "ticketNo"))) {
                    continue;
                }
                if (!"sold".equals(StandInData.text(t, "state")) || OldData.departed(StandInData.text(o, "signId").split("\\|")[2])) {
                    throw new ApiError("3004", "该车票不能退");
                }
                order = o;
                int price = Integer.parseInt(StandInData.text(t, "ticketPrice"));
                int fee = (price * FEE_PERCENT + 99) / 100;
                JsonObject detail = new JsonObject();
                detail.addProperty("ticketNo", StandInData.text(t, "ticketNo"));
                detail.addProperty("ticketPrice", String.valueOf(price));
                detail.addProperty("refundFee", String.valueOf(fee));
                detail.addProperty("refundPrice", String.valueOf(price - fee));
                detail.addProperty("insPrice", "0");
                details.add(detail);
                total += price - fee;
                fees += fee;
            }
        }
        if (order == null || details.size() != nos.size()) {
            throw new ApiError("3005", "车票不存在");
        }
        String applyId = "A" + System.nanoTime();
        JsonObject apply = new JsonObject();
        apply.addProperty("applyId", applyId);
        apply.addProperty("ticketNos", String.join(",", nos));
        synchronized (call.data) {
            order.add("backApply", apply);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("applyId", applyId);
        answer.addProperty("refundRate", FEE_PERCENT + "%");
        answer.addProperty("totalprice", String.valueOf(total));
        answer.addProperty("totalFee", String.valueOf(fees));
        answer.addProperty("isReally", "1");
        answer.add("details", details);
        return OldAnswer.ok(answer);
    }

    /** backTicket: carries out the refund applied for; an order whose tickets are all refunded is refunded. */
    static Object backTicket(Call call) throws Exception {
        JsonObject user = OldData.user(call);
        String applyId = call.require("applyId");
        synchronized (call.data) {
            for (JsonObject o : call.data.filter("oldOrders", o -> StandInData.text(user, "userNo").equals(StandInData.text(o, "userNo"))
                    && o.has("backApply") && applyId.equals(StandInData.text(o.getAsJsonObject("backApply"), "applyId")))) {
                List<String> nos = List.of(StandInData.text(o.getAsJsonObject("backApply"), "ticketNos").split(","));
                boolean all = true;
                for (JsonElement e : o.getAsJsonArray("ticketDetails")) {
                    JsonObject t = e.getAsJsonObject();
                    if (nos.contains(StandInData.text(t, "ticketNo"))) {
                        t.addProperty("state", "backed");
                    }
                    all &= "backed".equals(StandInData.text(t, "state"));
                }
                o.remove("backApply");
                if (all) {
                    o.addProperty("orderState", "give_back_ticket");
                }
                return OldAnswer.ok(null);
            }
        }
        throw new ApiError("3006", "退票申请不存在");
    }

    /** queryInvoiceOrderList: the user's paid orders without an invoice, one page. */
    static Object invoiceOrders(Call call) throws Exception {
        List<JsonObject> orders = uninvoiced(call);
        int size = number(call.param("pageSize"), 10);
        int page = number(call.param("pageNum"), 1);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < orders.size() && i < page * size; i++) {
            JsonObject o = orders.get(i);
            JsonObject[] line = GetSignSchedule.line(call, StandInData.text(o, "signId"));
            JsonObject item = new JsonObject();
            item.addProperty("orderNo", StandInData.text(o, "orderNo"));
            item.addProperty("startName", StandInData.text(line[0], "stationName"));
            item.addProperty("stopName", StandInData.text(line[1], "stationName"));
            item.addProperty("time", StandInData.text(o, "signId").split("\\|")[2] + ":00");
            item.addProperty("amount", StandInData.text(o, "totalPrice"));
            item.addProperty("itemName", "汽车票");
            list.add(item);
        }
        return OldAnswer.ok(page(list, orders.size(), page, size));
    }

    /** queryInvoiceOrders: what an invoice of the orders orderNos would be for. */
    static Object invoiceAmount(Call call) throws Exception {
        int amount = 0;
        for (JsonObject o : chosen(call)) {
            amount += Integer.parseInt(StandInData.text(o, "totalPrice"));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("amount", String.valueOf(amount));
        answer.addProperty("itemName", "客运服务费");
        return OldAnswer.ok(answer);
    }

    /** queryInvoiceTitles: the user's invoice titles. */
    static Object titles(Call call) throws Exception {
        String userNo = StandInData.text(OldData.user(call), "userNo");
        JsonArray list = new JsonArray();
        for (JsonObject t : call.data.filter("oldInvoiceTitles", t -> userNo.equals(StandInData.text(t, "userNo")))) {
            list.add(t.deepCopy());
        }
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        return OldAnswer.ok(answer);
    }

    /** modifyInvoiceTitle: operationType 1 adds, 2 changes, 3 deletes the title itNo of the user. */
    static Object modifyTitle(Call call) throws Exception {
        String userNo = StandInData.text(OldData.user(call), "userNo");
        String operation = call.require("operationType");
        synchronized (call.data) {
            JsonObject title = null;
            if (!"1".equals(operation)) {
                String itNo = call.require("itNo");
                List<JsonObject> found = call.data.filter("oldInvoiceTitles",
                        t -> itNo.equals(StandInData.text(t, "itNo")) && userNo.equals(StandInData.text(t, "userNo")));
                if (found.isEmpty()) {
                    throw new ApiError("4001", "发票抬头不存在");
                }
                title = found.get(0);
                if ("3".equals(operation)) {
                    call.data.list("oldInvoiceTitles").remove(title);
                    return OldAnswer.ok(null);
                }
            } else {
                title = new JsonObject();
                title.addProperty("itNo", "IT" + System.nanoTime());
                title.addProperty("userNo", userNo);
                call.data.list("oldInvoiceTitles").add(title);
            }
            title.addProperty("type", call.require("type"));
            title.addProperty("name", call.require("name"));
            title.addProperty("taxpayerNum", call.param("taxpayerNum"));
            return OldAnswer.ok(title.deepCopy());
        }
    }

    /** drawInvoice: an invoice of the orders orderNos under the title itNo, sent to takerEmail. */
    static Object drawInvoice(Call call) throws Exception {
        JsonObject user = OldData.user(call);
        List<JsonObject> orders = chosen(call);
        String email = call.require("takerEmail");
        JsonObject title = call.data.find("oldInvoiceTitles", "itNo", call.require("itNo"));
        if (title == null || !StandInData.text(user, "userNo").equals(StandInData.text(title, "userNo"))) {
            throw new ApiError("4001", "发票抬头不存在");
        }
        int amount = 0;
        JsonArray infos = new JsonArray();
        for (JsonObject o : orders) {
            JsonObject[] line = GetSignSchedule.line(call, StandInData.text(o, "signId"));
            amount += Integer.parseInt(StandInData.text(o, "totalPrice"));
            JsonObject info = new JsonObject();
            info.addProperty("orderNo", StandInData.text(o, "orderNo"));
            info.addProperty("startName", StandInData.text(line[0], "stationName"));
            info.addProperty("stopName", StandInData.text(line[1], "stationName"));
            info.addProperty("businessName", "汽车票");
            info.addProperty("businessTime", StandInData.text(o, "signId").split("\\|")[2] + ":00");
            info.addProperty("businessAmount", StandInData.text(o, "totalPrice"));
            infos.add(info);
        }
        String tradeNo = "INV" + System.nanoTime();
        JsonObject invoice = new JsonObject();
        invoice.addProperty("tradeNo", tradeNo);
        invoice.addProperty("userNo", StandInData.text(user, "userNo"));
        invoice.addProperty("amount", String.valueOf(amount));
        // 3% tax included in the amount
        invoice.addProperty("taxAmount", String.format("%.2f", amount * 3 / 103.0));
        invoice.addProperty("noTaxAmount", String.format("%.2f", amount * 100 / 103.0));
        invoice.addProperty("itemName", "客运服务费");
        invoice.addProperty("applyTime", OldData.now());
        invoice.addProperty("buyerName", StandInData.text(title, "name"));
        invoice.addProperty("buyerTaxpayerNum", StandInData.text(title, "taxpayerNum"));
        invoice.addProperty("takerEmail", email);
        invoice.addProperty("state", "invoiceing");
        invoice.add("businessInfos", infos);
        synchronized (call.data) {
            for (JsonObject o : orders) {
                o.addProperty("invoiceNo", tradeNo);
            }
            call.data.list("oldInvoices").add(invoice);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("tradeNo", tradeNo);
        return OldAnswer.ok(answer);
    }

    /** queryInvoiceRecord: the user's invoices, newest first, one page. */
    static Object invoices(Call call) throws Exception {
        String userNo = StandInData.text(OldData.user(call), "userNo");
        List<JsonObject> all = call.data.filter("oldInvoices", i -> userNo.equals(StandInData.text(i, "userNo")));
        int size = number(call.param("pageSize"), 10);
        int page = number(call.param("pageNum"), 1);
        JsonArray list = new JsonArray();
        for (int i = all.size() - 1 - (page - 1) * size, n = 0; i >= 0 && n < size; i--, n++) {
            JsonObject item = all.get(i).deepCopy();
            item.remove("businessInfos");
            list.add(item);
        }
        return OldAnswer.ok(page(list, all.size(), page, size));
    }

    /** queryInvoiceDetail: the user's invoice tradeNo. */
    static Object invoice(Call call) throws Exception {
        String userNo = StandInData.text(OldData.user(call), "userNo");
        JsonObject invoice = call.data.find("oldInvoices", "tradeNo", call.require("tradeNo"));
        if (invoice == null || !userNo.equals(StandInData.text(invoice, "userNo"))) {
            throw new ApiError("4002", "发票不存在");
        }
        return OldAnswer.ok(invoice.deepCopy());
    }

    private static List<JsonObject> uninvoiced(Call call) throws ApiError {
        String userNo = StandInData.text(OldData.user(call), "userNo");
        return call.data.filter("oldOrders", o -> userNo.equals(StandInData.text(o, "userNo")) && !o.has("invoiceNo")
                && List.of(PAID).contains(StandInData.text(o, "orderState")));
    }

    /** The orders of "orderNos" (separated by commas) that may be invoiced, or ApiError. */
    private static List<JsonObject> chosen(Call call) throws ApiError {
        List<JsonObject> open = uninvoiced(call);
        List<JsonObject> orders = new ArrayList<>();
        for (String no : call.require("orderNos").split("[,;|]")) {
            JsonObject found = null;
            for (JsonObject o : open) {
                if (no.trim().equals(StandInData.text(o, "orderNo"))) {
                    found = o;
                }
            }
            if (found == null) {
                throw new ApiError("4003", "订单不能开票");
            }
            orders.add(found);
        }
        return orders;
    }

    private static JsonObject order(Call call) throws ApiError {
        return QueryOrderDetail.order(call, call.require("orderNo"), OldData.user(call));
    }

    private static JsonObject page(JsonArray list, int total, int page, int size) {
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        answer.addProperty("total", String.valueOf(total));
        answer.addProperty("pageNum", String.valueOf(page));
        answer.addProperty("pageSize", String.valueOf(size));
        answer.addProperty("pages", String.valueOf((total + size - 1) / size));
        return answer;
    }

    private static int number(String text, int fallback) {
        try {
            return Math.max(1, Integer.parseInt(text));
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
