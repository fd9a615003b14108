package stub.server.car2;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Set;

import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * Intercity hire cars (capacitiesMultiLine, "lineNos"): every car type of the lines with its free cars (stock less the
 * cars of live orders) and price. Answer CarStockResult {carList}.
 */
final class HireCapacities implements Handler {

    @Override
    public Object handle(Call call) {
        Set<String> wanted = new HashSet<>();
        JsonElement lineNos = call.bodyObject().get("lineNos");
        if (lineNos != null && lineNos.isJsonArray()) {
            for (JsonElement e : lineNos.getAsJsonArray()) {
                wanted.add(e.getAsString());
            }
        }
        JsonArray cars = new JsonArray();
        for (JsonObject line : Car2Store.list(call, "car2HireLines")) {
            if (!wanted.isEmpty() && !wanted.contains(StandInData.text(line, "lineNo"))) {
                continue;
            }
            for (JsonElement e : line.getAsJsonArray("cars")) {
                JsonObject car = e.getAsJsonObject();
                JsonObject c = new JsonObject();
                String capacityNo = StandInData.text(car, "capacityNo");
                c.addProperty("carId", capacityNo);
                c.addProperty("capacityNo", capacityNo);
                c.addProperty("carName", StandInData.text(car, "carName"));
                c.addProperty("carModel", StandInData.text(car, "carModel"));
                c.addProperty("carCategory", StandInData.text(car, "carName"));
                c.addProperty("carTypeName", StandInData.text(car, "carName"));
                c.addProperty("description", StandInData.text(car, "description"));
                c.addProperty("seatCount", Car2Store.integer(car, "seatCount"));
                c.addProperty("seatNumber", String.valueOf(Car2Store.integer(car, "seatCount")));
                c.addProperty("seatType", String.valueOf(Car2Store.integer(car, "seatCount")));
                c.addProperty("price", StandInData.text(car, "price"));
                c.addProperty("lineNo", StandInData.text(line, "lineNo"));
                c.addProperty("productNo", StandInData.text(line, "productNo"));
                int free = Car2Store.free(capacityNo, Car2Store.integer(car, "stock"), 0);
                c.addProperty("stockCount", free);
                c.addProperty("stockNum", free);
                c.addProperty("maxCount", free);
                cars.add(c);
            }
        }
        JsonObject r = new JsonObject();
        r.add("carList", cars);
        return r;
    }
}
