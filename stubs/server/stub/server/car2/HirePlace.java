package stub.server.car2;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * Intercity hire order (place, "productNo", "tickets" one {capacityNo} a car): too few free cars of a type answer
 * NO_STOCK, an unpaid hire order of the user UNPAID_ORDER; the order starts unpaid (PLACED).
 * Answer CreateResult {orderNo, orderId, totalAmount}.
 */
final class HirePlace implements Handler {

    static JsonObject car(Call call, String capacityNo) {
        for (JsonObject line : Car2Store.list(call, "car2HireLines")) {
            for (JsonElement e : line.getAsJsonArray("cars")) {
                if (StandInData.text(e.getAsJsonObject(), "capacityNo").equals(capacityNo)) {
                    JsonObject car = e.getAsJsonObject().deepCopy();
                    car.addProperty("lineNo", StandInData.text(line, "lineNo"));
                    car.addProperty("lineName", StandInData.text(line, "lineName"));
                    car.addProperty("startCityName", StandInData.text(line, "startCityName"));
                    car.addProperty("endCityName", StandInData.text(line, "endCityName"));
                    return car;
                }
            }
        }
        return null;
    }

    @Override
    public Object handle(Call call) throws ApiError {
        JsonElement ticketsElement = call.bodyObject().get("tickets");
        JsonArray tickets = ticketsElement != null && ticketsElement.isJsonArray() ? ticketsElement.getAsJsonArray() : new JsonArray();
        if (tickets.size() == 0) {
            throw new ApiError("2002", "请选择车辆");
        }
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonElement t : tickets) {
            counts.merge(StandInData.text(t.getAsJsonObject(), "capacityNo"), 1, Integer::sum);
        }
        Car2Store.checkNoUnpaid("HR", Car2Store.owner(call));
        double amount = 0;
        String lineName = "";
        String[] cities = {"", ""};
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            JsonObject car = car(call, e.getKey());
            if (car == null || Car2Store.free(e.getKey(), Car2Store.integer(car, "stock"), 0) < e.getValue()) {
                throw new ApiError(Car2Store.NO_STOCK, "所选车辆库存不足");
            }
            amount += Car2Store.number(StandInData.text(car, "price")) * e.getValue();
            lineName = StandInData.text(car, "lineName");
            cities = new String[]{StandInData.text(car, "startCityName"), StandInData.text(car, "endCityName")};
        }
        JsonObject first = null;
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            // One stock record a car type, so each type's free count falls by its cars.
            JsonObject part = Car2Store.newOrder("HR", Car2Store.owner(call), e.getKey(), e.getValue());
            if (first == null) {
                first = part;
            } else {
                part.addProperty("state", "PART");
                part.addProperty("partOf", StandInData.text(first, "orderNo"));
            }
        }
        first.addProperty("amount", Car2Store.money(amount));
        first.addProperty("lineName", lineName);
        first.addProperty("startCity", cities[0]);
        first.addProperty("endCity", cities[1]);
        first.addProperty("fromAddress", Car2Store.nz(call.param("fromAddress")));
        first.addProperty("toAddress", Car2Store.nz(call.param("toAddress")));
        first.addProperty("departTime", Car2Store.nz(call.param("departTime")));
        first.addProperty("contactPhone", Car2Store.nz(call.param("contactPhone")));
        first.addProperty("cars", tickets.size());
        JsonObject r = new JsonObject();
        r.addProperty("orderNo", StandInData.text(first, "orderNo"));
        r.addProperty("orderId", StandInData.text(first, "orderId"));
        r.addProperty("totalAmount", StandInData.text(first, "amount"));
        return r;
    }
}
