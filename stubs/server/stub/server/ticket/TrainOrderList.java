package stub.server.ticket;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.List;

import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * train/ order.queryOrderList: the signed-in user's train orders, "monthLimit" 0: of the last three months, 1:
 * older (all when missing), newest first, page "pageNum" of "pageSize" (OrderListTrain).
 */
final class TrainOrderList implements Handler {
    @Override
    public Object handle(Call call) throws Exception {
        String userNo = StandInData.text(TicketData.user(call), "userNo");
        String limit = call.param("monthLimit");
        String since = LocalDateTime.now().minusMonths(3).format(TicketData.TIME);
        List<JsonObject> orders = call.data.filter(TicketData.TRAIN_ORDERS, o -> userNo.equals(StandInData.text(o, "userNo"))
                && !o.has("deleted") && (limit == null || limit.isEmpty()
                || ("0".equals(limit) == (StandInData.text(o, "createTime").compareTo(since) >= 0))));
        orders.sort((a, b) -> StandInData.text(b, "createTime").compareTo(StandInData.text(a, "createTime")));
        int page = Math.max(1, (int) TicketData.number(call.param("pageNum")));
        int size = Math.max(1, call.param("pageSize") == null ? 10 : (int) TicketData.number(call.param("pageSize")));
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(orders.size(), page * size); i++) {
            TrainOrders.advance(call.data, orders.get(i));
            items.add(TrainOrders.row(call.data, orders.get(i)));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("totalPage", (orders.size() + size - 1) / size);
        answer.add("items", items);
        return answer;
    }
}
