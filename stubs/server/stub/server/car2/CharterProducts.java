package stub.server.car2;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * Day charter products of a city (queryCharterDayProductPkg, "departureCityNo", "useDays"): the city's
 * "charterProducts" with their vehicle types and capacities (providers); a capacity with no free car left is left out.
 * Answer CharterDayProductResult {products}.
 */
final class CharterProducts implements Handler {

    @Override
    public Object handle(Call call) {
        String cityNo = call.param("departureCityNo");
        JsonArray products = new JsonArray();
        for (JsonObject p : Car2Store.list(call, "charterProducts")) {
            if (!StandInData.text(p, "cityNo").equals(cityNo)) {
                continue;
            }
            JsonObject product = p.deepCopy();
            product.remove("cityNo");
            for (JsonElement v : product.getAsJsonArray("vehicles")) {
                JsonArray items = v.getAsJsonObject().getAsJsonArray("items");
                for (int i = items.size() - 1; i >= 0; i--) {
                    JsonObject item = items.get(i).getAsJsonObject();
                    if (Car2Store.free(StandInData.text(item, "capacityNo"), Car2Store.integer(item, "stock"), 0) <= 0) {
                        items.remove(i);
                    } else {
                        item.addProperty("productNo", StandInData.text(p, "productNo"));
                        item.remove("stock");
                    }
                }
            }
            products.add(product);
        }
        JsonObject r = new JsonObject();
        r.add("products", products);
        return r;
    }

    /** The capacity (provider) of a day charter product, or the car of a line charter product, or null. */
    static JsonObject capacity(Call call, String capacityNo) {
        for (JsonObject p : Car2Store.list(call, "charterProducts")) {
            for (JsonElement v : p.getAsJsonArray("vehicles")) {
                for (JsonElement i : v.getAsJsonObject().getAsJsonArray("items")) {
                    if (StandInData.text(i.getAsJsonObject(), "capacityNo").equals(capacityNo)) {
                        JsonObject item = i.getAsJsonObject().deepCopy();
                        item.addProperty("productNo", StandInData.text(p, "productNo"));
                        item.addProperty("productName", StandInData.text(p, "name"));
                        item.addProperty("cityName", StandInData.text(p, "cityName"));
                        item.addProperty("vehicleName", StandInData.text(v.getAsJsonObject(), "vehicleName"));
                        return item;
                    }
                }
            }
        }
        return CharterLine.capacity(call, capacityNo);
    }
}
