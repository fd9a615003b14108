package stub.server.car2;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * Intercity hire price (query_price, "productNo", "capacites" [{capacityNo, number}]): each chosen car type's price
 * (items, carId = capacityNo) and the far-point surcharge per car (price: 0, the stand-in's areas are all near).
 * Answer HirePriceInfo.
 */
final class HirePrice implements Handler {

    @Override
    public Object handle(Call call) {
        JsonElement caps = call.bodyObject().get("capacites");
        JsonArray items = new JsonArray();
        int seats = 0;
        if (caps != null && caps.isJsonArray()) {
            for (JsonElement e : caps.getAsJsonArray()) {
                String capacityNo = StandInData.text(e.getAsJsonObject(), "capacityNo");
                JsonObject car = HirePlace.car(call, capacityNo);
                if (car == null) {
                    continue;
                }
                JsonObject item = new JsonObject();
                item.addProperty("carId", capacityNo);
                item.addProperty("price", StandInData.text(car, "price"));
                item.addProperty("originalPrice", StandInData.text(car, "price"));
                items.add(item);
                seats += Car2Store.integer(car, "seatCount") * (int) Car2Store.number(StandInData.text(e.getAsJsonObject(), "number"));
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("price", "0");
        r.addProperty("fullPrice", "0");
        r.addProperty("seatNum", seats);
        r.add("items", items);
        return r;
    }
}
