package stub.server.old;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * ticket/ queryOrderList: the signed-in user's bus orders, newest first, "pageNo"/"pageSize" pages;
 * "state" (OrderType) 0 all, 1 the unpaid ones, 2 the paid ones yet to travel (TicketOrderResult).
 */
final class QueryOrderList implements Handler {
    @Override
    public Object handle(Call call) throws Exception {
        JsonObject user = OldData.user(call);
        String userNo = StandInData.text(user, "userNo");
        String state = call.param("state");
        // state (OrderType): "0" all, "1" waiting for payment, "2" paid and not yet travelled
        List<JsonObject> orders = call.data.filter("oldOrders", o -> userNo.equals(StandInData.text(o, "userNo"))
                && ("1".equals(state) ? "pending".equals(StandInData.text(o, "orderState"))
                : !"2".equals(state) || "sell_succeed".equals(StandInData.text(o, "orderState"))
                && !OldData.departed(StandInData.text(o, "signId").split("\\|")[2])));
        int page = parse(call.param("pageNo"), 1);
        int size = parse(call.param("pageSize"), 10);
        JsonArray data = new JsonArray();
        for (int i = orders.size() - 1 - (page - 1) * size, n = 0; i >= 0 && n < size; i--, n++) {
            JsonObject order = orders.get(i);
            String signId = StandInData.text(order, "signId");
            JsonObject[] line = GetSignSchedule.line(call, signId);
            JsonObject to = OldData.city(call.data, StandInData.text(line[1], "cityNo"));
            JsonObject model = new JsonObject();
            model.addProperty("orderNo", StandInData.text(order, "orderNo"));
            model.addProperty("status", StandInData.text(order, "orderState"));
            model.addProperty("totalPrice", StandInData.text(order, "totalPrice"));
            model.addProperty("ticketCount", String.valueOf(order.getAsJsonArray("ticketDetails").size()));
            model.addProperty("drvTime", signId.split("\\|")[2]);
            model.addProperty("schTypeId", "0");
            model.addProperty("scheduleType", "1");
            model.addProperty("startStationNo", StandInData.text(line[0], "stationNo"));
            model.addProperty("startStationName", StandInData.text(line[0], "stationName"));
            model.addProperty("targetStationNo", StandInData.text(line[1], "stationNo"));
            model.addProperty("targetStationName", StandInData.text(line[1], "stationName"));
            model.addProperty("stopName", StandInData.text(line[1], "stationName"));
            model.addProperty("targetCityNo", StandInData.text(to, "cityNo"));
            model.addProperty("targetCityName", StandInData.text(to, "cityName"));
            model.addProperty("canDelete", "pending".equals(StandInData.text(order, "orderState")) ? "0" : "1");
            model.addProperty("isDisplayETicket", "0");
            data.add(model);
        }
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        answer.addProperty("pageNum", String.valueOf(page));
        answer.addProperty("pageSize", String.valueOf(size));
        answer.addProperty("total", String.valueOf(orders.size()));
        answer.addProperty("pages", String.valueOf((orders.size() + size - 1) / size));
        return OldAnswer.ok(answer);
    }

    private static int parse(String text, int fallback) {
        try {
            return Integer.parseInt(text);
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
