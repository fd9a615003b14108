package stub.server.car;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import stub.server.Call;

/**
 * Stand-in backend, car hailing: the passenger's orders, newest first, a page at a time (getOrderList, pageNum,
 * pageSize; a later page may name the last id it has instead): CarOrderEntities {list, total, pages}.
 */
final class GetOrderList implements stub.server.Handler {

    @Override
    public Object handle(Call call) {
        List<JsonObject> orders = CarStore.orders(call.userToken());
        int size = (int) Math.max(1, CarStore.number(call.param("pageSize")));
        if (size <= 1) size = 10;
        int start = 0;
        String lastId = call.param("lastId");
        if (lastId != null && !lastId.isEmpty()) {
            for (int i = 0; i < orders.size(); i++) {
                if (lastId.equals(orders.get(i).get("orderNo").getAsString())) start = i + 1;
            }
        } else {
            int page = (int) Math.max(1, CarStore.number(call.param("pageNum")));
            start = (page - 1) * size;
        }
        JsonArray list = new JsonArray();
        for (int i = start; i < Math.min(orders.size(), start + size); i++) {
            list.add(OrderViews.listItem(orders.get(i)));
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        result.addProperty("total", String.valueOf(orders.size()));
        result.addProperty("pages", String.valueOf((orders.size() + size - 1) / size));
        return result;
    }
}
