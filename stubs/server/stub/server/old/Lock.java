package stub.server.old;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * ticket/ lock: books seats on the "signId" shift for "passengers" (name, idCard, idType, ticketType
 * 0 adult / 1 child) of the signed-in user, each with the insurance "insProductNo" ("oldInsProducts") when given.
 * The order (list "oldOrders") waits 18 minutes for payment.
 * Too few seats -> the code's own failure path (pubResponse code, message).
 */
final class Lock implements Handler {
    static final int PAY_MINUTES = 18;

    @Override
    public Object handle(Call call) throws Exception {
        JsonObject user = OldData.user(call);
        String signId = call.require("signId");
        JsonObject[] line = GetSignSchedule.line(call, signId);
        String drvTime = signId.split("\\|")[2];
        if (OldData.departed(drvTime)) {
            throw new ApiError("1020005", "该班次已过期");
        }
        JsonElement passengers = call.bodyObject().get("passengers");
        if (passengers == null || !passengers.isJsonArray() || passengers.getAsJsonArray().size() == 0) {
            throw new ApiError("9001", "请添加乘车人");
        }
        int fare = OldData.fare(line[0], line[1]);
        JsonObject ins = call.data.find("oldInsProducts", "productNo", call.param("insProductNo"));
        int insPrice = ins == null ? 0 : Integer.parseInt(StandInData.text(ins, "insPrice"));
        JsonArray tickets = new JsonArray();
        JsonArray ticketInfo = new JsonArray();
        int ticketTotal = 0;
        synchronized (call.data) {
            int left = OldData.seats(call.data, signId);
            if (passengers.getAsJsonArray().size() > left) {
                throw new ApiError("1020010", "余票不足，仅剩" + left + "张");
            }
            String orderNo = "T" + System.currentTimeMillis() + (call.data.list("oldOrders").size() + 1);
            int seat = 46 - left;
            for (JsonElement e : passengers.getAsJsonArray()) {
                JsonObject p = e.getAsJsonObject();
                boolean child = "1".equals(StandInData.text(p, "ticketType"));
                int price = child ? (fare + 1) / 2 : fare;
                ticketTotal += price;
                String ticketNo = orderNo + "-" + seat;
                JsonObject t = new JsonObject();
                t.addProperty("ticketNo", ticketNo);
                t.addProperty("passengerName", StandInData.text(p, "name"));
                t.addProperty("idCard", StandInData.text(p, "idCard"));
                t.addProperty("idType", "01");
                t.addProperty("ticketType", child ? "1" : "0");
                t.addProperty("ticketPrice", String.valueOf(price));
                t.addProperty("serverPrice", String.valueOf(OldData.SERVICE_PRICE));
                t.addProperty("seatNum", String.valueOf(seat));
                t.addProperty("insurePrice", String.valueOf(insPrice));
                t.addProperty("state", "locked");
                tickets.add(t);
                JsonObject info = new JsonObject();
                info.addProperty("ticketNo", ticketNo);
                info.addProperty("fullPrice", String.valueOf(fare));
                info.addProperty("halfPrice", String.valueOf((fare + 1) / 2));
                info.addProperty("realPrice", String.valueOf(price));
                info.addProperty("servicePrice", String.valueOf(OldData.SERVICE_PRICE));
                info.addProperty("seatNum", String.valueOf(seat));
                info.addProperty("insPrice", String.valueOf(insPrice));
                ticketInfo.add(info);
                seat++;
            }
            int service = OldData.SERVICE_PRICE * tickets.size();
            int insurance = insPrice * tickets.size();
            JsonObject order = new JsonObject();
            order.addProperty("orderNo", orderNo);
            order.addProperty("userNo", StandInData.text(user, "userNo"));
            order.addProperty("signId", signId);
            order.addProperty("orderState", "pending");
            order.addProperty("contactPhone", call.param("contactPhone"));
            order.addProperty("createTime", OldData.now());
            order.addProperty("expireTime", LocalDateTime.now().plusMinutes(PAY_MINUTES).format(OldData.TIME));
            order.addProperty("ticketPrice", String.valueOf(ticketTotal));
            order.addProperty("serverPrice", String.valueOf(service));
            order.addProperty("insurancePrice", String.valueOf(insurance));
            order.addProperty("totalPrice", String.valueOf(ticketTotal + service + insurance));
            order.add("ticketDetails", tickets);
            call.data.list("oldOrders").add(order);

            JsonObject answer = new JsonObject();
            answer.addProperty("orderNo", orderNo);
            answer.addProperty("serverTime", OldData.now());
            answer.addProperty("expireTime", StandInData.text(order, "expireTime"));
            answer.addProperty("totalPrice", StandInData.text(order, "totalPrice"));
            answer.addProperty("servicePrice", String.valueOf(service));
            answer.addProperty("ticketPrice", String.valueOf(ticketTotal));
            answer.addProperty("discountPrice", "0");
            answer.addProperty("insSuccess", ins == null ? "0" : "1");
            answer.add("ticketInfo", ticketInfo);
            return OldAnswer.ok(answer);
        }
    }
}
