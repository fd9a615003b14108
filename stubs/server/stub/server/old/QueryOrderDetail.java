package stub.server.old;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * ticket/ queryOrderDetail: the signed-in user's order "orderNo" as TicketOrderDetailResult.data[0]
 * (its line from the signId, its tickets, prices, state and pay deadline, the server's time).
 */
final class QueryOrderDetail implements Handler {
    @Override
    public Object handle(Call call) throws Exception {
        JsonObject user = OldData.user(call);
        JsonObject order = order(call, call.require("orderNo"), user);
        String signId = StandInData.text(order, "signId");
        JsonObject[] line = GetSignSchedule.line(call, signId);
        JsonObject model = GetSchedule.shift(call.data, line[0], line[1], signId.split("\\|")[2]);
        JsonObject from = OldData.city(call.data, StandInData.text(line[0], "cityNo"));
        JsonObject to = OldData.city(call.data, StandInData.text(line[1], "cityNo"));
        model.remove("seatAmount");
        model.remove("fullPrice");
        model.remove("halfPrice");
        model.addProperty("startCityNo", StandInData.text(from, "cityNo"));
        model.addProperty("startCityName", StandInData.text(from, "cityName"));
        model.addProperty("targetCityNo", StandInData.text(to, "cityNo"));
        model.addProperty("targetCityName", StandInData.text(to, "cityName"));
        for (String field : new String[]{"orderNo", "orderState", "contactPhone", "createTime", "expireTime",
                "ticketPrice", "serverPrice", "insurancePrice", "totalPrice", "sellSucceededTime"}) {
            if (order.has(field)) {
                model.add(field, order.get(field));
            }
        }
        if (!order.has("insurancePrice")) {
            model.addProperty("insurancePrice", "0");
        }
        model.addProperty("otherPrice", "0");
        model.addProperty("serverTime", OldData.now());
        model.addProperty("isRefund", refundable(order) ? "1" : "0");
        // "0": the rider chooses the tickets to refund (backApply takes any sold ticket of the order)
        model.addProperty("refundType", "0");
        model.addProperty("isComment", "0");
        model.addProperty("isIns", "0");
        model.addProperty("isDisplayETicket", "0");
        model.add("ticketDetails", order.getAsJsonArray("ticketDetails").deepCopy());
        JsonArray data = new JsonArray();
        data.add(model);
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return OldAnswer.ok(answer);
    }

    /** Whether a ticket of the order is sold and its shift has not left (backApply's rule). */
    private static boolean refundable(JsonObject order) {
        if (OldData.departed(StandInData.text(order, "signId").split("\\|")[2])) {
            return false;
        }
        for (JsonElement ticket : order.getAsJsonArray("ticketDetails")) {
            if ("sold".equals(StandInData.text(ticket.getAsJsonObject(), "state"))) {
                return true;
            }
        }
        return false;
    }

    /** The user's order, or ApiError. */
    static JsonObject order(Call call, String orderNo, JsonObject user) throws ApiError {
        JsonObject order = call.data.find("oldOrders", "orderNo", orderNo);
        if (order == null || !StandInData.text(user, "userNo").equals(StandInData.text(order, "userNo"))) {
            throw new ApiError("3001", "订单不存在");
        }
        return order;
    }
}
