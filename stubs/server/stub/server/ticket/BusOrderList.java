package stub.server.ticket;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * ticket/ queryOrderList: the signed-in user's bus orders, newest first, page "pageNo" of "pageSize"; "state"
 * all, or one order state (TicketOrderResult).
 */
final class BusOrderList implements Handler {
    @Override
    public Object handle(Call call) throws Exception {
        JsonObject user = TicketData.user(call);
        String userNo = StandInData.text(user, "userNo");
        String state = call.param("state");
        List<JsonObject> orders = call.data.filter(TicketData.BUS_ORDERS, o -> userNo.equals(StandInData.text(o, "userNo"))
                && !o.has("deleted"));
        orders.forEach(BusOrders::settle);
        if (state != null && !state.isEmpty() && !"all".equals(state)) {
            orders.removeIf(o -> !state.equals(StandInData.text(o, "state")));
        }
        orders.sort((a, b) -> StandInData.text(b, "createTime").compareTo(StandInData.text(a, "createTime")));
        int pageNo = Math.max(1, (int) TicketData.number(call.param("pageNo")));
        int pageSize = Math.max(1, call.param("pageSize") == null ? 10 : (int) TicketData.number(call.param("pageSize")));
        JsonArray data = new JsonArray();
        int from = (pageNo - 1) * pageSize;
        for (int i = from; i < Math.min(orders.size(), from + pageSize); i++) {
            data.add(BusOrders.row(call.data, orders.get(i)));
        }
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        answer.addProperty("pageNum", String.valueOf(pageNo));
        answer.addProperty("pageSize", String.valueOf(pageSize));
        answer.addProperty("startRow", String.valueOf(from + 1));
        answer.addProperty("endRow", String.valueOf(from + data.size()));
        answer.addProperty("total", String.valueOf(orders.size()));
        answer.addProperty("pages", String.valueOf((orders.size() + pageSize - 1) / pageSize));
        return answer;
    }
}
