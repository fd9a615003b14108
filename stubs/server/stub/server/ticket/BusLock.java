package stub.server.ticket;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * ticket/ lock: books seats on the "signId" shift for "passengers" (name, cardType, cardNo, ticketType ADULT /
 * CHILD, phone) of the signed-in user, with "contactPhone" and an optional "insuranceCode". The order (pending)
 * holds its seats for TicketData.PAY_MINUTES. Prices: full fare, child half fare, booking fee and insurance per
 * ticket; the user's coupon "couponId" (for TICKET, its threshold reached by the fares) takes its value off the
 * order and is used; a member card "memberCardId" of the line is bought with the order (BusOrders.total). No
 * passenger, too few seats, a departed shift -> the code's failure answers (LockResult otherwise).
 */
final class BusLock implements Handler {
    @Override
    public Object handle(Call call) throws Exception {
        JsonObject user = TicketData.user(call);
        String signId = call.require("signId");
        JsonObject[] shift = TicketData.shiftOf(call.data, signId);
        String drvTime = TicketData.drvTimeOf(signId);
        if (TicketData.departed(drvTime)) {
            throw new ApiError("1020005", "该班次已过期");
        }
        JsonElement passengers = call.bodyObject().get("passengers");
        if (passengers == null || !passengers.isJsonArray() || passengers.getAsJsonArray().size() == 0) {
            throw new ApiError("1020006", "请添加乘车人");
        }
        String phone = call.require("contactPhone");
        String insuranceCode = call.param("insuranceCode");
        JsonObject insurance = insuranceCode == null || insuranceCode.isEmpty() ? null
                : call.data.find("ticketBusInsurances", "code", insuranceCode);
        int fare = TicketData.busFare(shift[0], shift[1]);
        synchronized (call.data) {
            int left = TicketData.busSeatsLeft(call.data, signId, shift[2]);
            int count = passengers.getAsJsonArray().size();
            if (count > SignSchedule.MAX_BUY) {
                throw new ApiError("1020009", "每单最多购买" + SignSchedule.MAX_BUY + "张");
            }
            if (count > left) {
                throw new ApiError("1020010", left <= 0 ? "该班次已售完" : "余票不足，仅剩" + left + "张");
            }
            String orderNo = TicketData.newOrderNo("B", call.data, TicketData.BUS_ORDERS);
            int seat = shift[2].get("seats").getAsInt() - left + 1;
            JsonArray tickets = new JsonArray();
            for (JsonElement e : passengers.getAsJsonArray()) {
                JsonObject p = e.getAsJsonObject();
                String name = StandInData.text(p, "name");
                String cardNo = StandInData.text(p, "cardNo");
                if (name == null || name.isEmpty() || cardNo == null || cardNo.isEmpty()) {
                    throw new ApiError("1020007", "乘车人信息不完整");
                }
                boolean child = "CHILD".equals(StandInData.text(p, "ticketType"));
                JsonObject t = new JsonObject();
                t.addProperty("ticketNo", orderNo + String.format("%02d", seat));
                t.addProperty("passengerName", name);
                t.addProperty("ticketType", child ? "CHILD" : "ADULT");
                t.addProperty("idType", StandInData.text(p, "cardType") == null ? "ID_CARD" : StandInData.text(p, "cardType"));
                t.addProperty("idCard", cardNo);
                t.addProperty("ticketPrice", String.valueOf(child ? (fare + 1) / 2 : fare));
                t.addProperty("serverPrice", String.valueOf(TicketData.BUS_SERVICE_FEE));
                t.addProperty("insurePrice", insurance == null ? "0" : StandInData.text(insurance, "price"));
                if (insurance != null) {
                    t.addProperty("insureNo", "INS" + orderNo + seat);
                    t.addProperty("insCompany", StandInData.text(insurance, "productName"));
                }
                t.addProperty("seatNum", String.valueOf(seat));
                t.addProperty("ticketCode", String.valueOf(100000 + Math.abs((orderNo + seat).hashCode()) % 900000));
                t.addProperty("state", "locked");
                tickets.add(t);
                seat++;
            }
            LocalDateTime now = LocalDateTime.now();
            JsonObject order = new JsonObject();
            order.addProperty("orderNo", orderNo);
            order.addProperty("userNo", StandInData.text(user, "userNo"));
            order.addProperty("signId", signId);
            order.addProperty("state", "pending");
            order.addProperty("contactPhone", phone);
            order.addProperty("contactName", StandInData.text(user, "realName"));
            order.addProperty("createTime", now.format(TicketData.TIME));
            order.addProperty("expireTime", now.plusMinutes(TicketData.PAY_MINUTES).format(TicketData.TIME));
            order.add("tickets", tickets);
            applyMemberCard(call, order, shift[2], fare);
            applyCoupon(call, user, order);
            if (TicketData.stationLine(shift[2])) {
                order.addProperty("saleDay", TicketData.saleDay(drvTime).format(TicketData.DATE));
            }
            call.data.list(TicketData.BUS_ORDERS).add(order);
            JsonObject answer = new JsonObject();
            answer.addProperty("orderNo", orderNo);
            answer.addProperty("serverTime", now.format(TicketData.TIME));
            answer.addProperty("expireTime", StandInData.text(order, "expireTime"));
            answer.addProperty("totalPrice", TicketData.money(BusOrders.total(order)));
            return answer;
        }
    }

    private static void applyCoupon(Call call, JsonObject user, JsonObject order) throws ApiError {
        String couponId = call.param("couponId");
        if (couponId == null || couponId.isEmpty()) {
            return;
        }
        JsonObject coupon = call.data.find("coupons", "couponNo", couponId);
        if (coupon == null || !StandInData.text(user, "userNo").equals(StandInData.text(coupon, "userNo"))
                || !"ACTIVITY".equals(StandInData.text(coupon, "state")) || !forTicket(coupon)) {
            throw new ApiError("1020011", "优惠券不可用");
        }
        double fares = 0;
        for (JsonElement t : order.getAsJsonArray("tickets")) {
            fares += TicketData.number(StandInData.text(t.getAsJsonObject(), "ticketPrice"));
        }
        double threshold = TicketData.number(StandInData.text(coupon, "thresholdAmount"));
        if (fares < threshold) {
            throw new ApiError("1020011", "订单金额未满" + TicketData.money(threshold) + "元");
        }
        order.addProperty("couponNo", couponId);
        order.addProperty("discountPrice", TicketData.money(Math.min(fares, TicketData.number(StandInData.text(coupon, "price")))));
        coupon.addProperty("state", "USED");
    }

    /** The line's member card bought with the order: its price is added, its saving (its cap, at most a full fare) taken off. */
    private static void applyMemberCard(Call call, JsonObject order, JsonObject line, int fare) throws ApiError {
        String cardId = call.param("memberCardId");
        if (cardId == null || cardId.isEmpty()) {
            return;
        }
        JsonObject card = call.data.find("memberCards", "id", cardId);
        if (card == null || !cardId.equals(StandInData.text(line, "memberCardId"))) {
            throw new ApiError("1020012", "该会员卡不适用于本班次");
        }
        order.addProperty("memberCardId", cardId);
        order.addProperty("memberCardPrice", StandInData.text(card, "sellPrice"));
        order.addProperty("memberSave", TicketData.money(Math.min(TicketData.number(StandInData.text(card, "upMoney")), fare)));
    }

    private static boolean forTicket(JsonObject coupon) {
        JsonElement types = coupon.get("tradeTypes");
        if (types == null || !types.isJsonArray() || types.getAsJsonArray().size() == 0) {
            return true;
        }
        for (JsonElement type : types.getAsJsonArray()) {
            if ("TICKET".equals(type.getAsString())) {
                return true;
            }
        }
        return false;
    }
}
