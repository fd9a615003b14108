package stub.server.car2;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * A line charter product of the data file's "charterLines" ("productNo"): line_product its detail (CharterLineDetailResult:
 * name, price, days, features), line_capacities its cars with the free count of each on "departDate" (List of
 * CharterCarType), line_config the days and hours it runs (from tomorrow, 07:00 to 18:00) and its city's service area
 * (CharterLineConfigResult).
 */
final class CharterLine implements Handler {

    enum Op { DETAIL, CARS, CONFIG }

    private final Op op;

    CharterLine(Op op) {
        this.op = op;
    }

    @Override
    public Object handle(Call call) throws ApiError {
        JsonObject line = line(call, call.require("productNo"));
        if (line == null) {
            throw new ApiError("20023001", "包车产品不存在");
        }
        if (op == Op.DETAIL) {
            JsonObject r = new JsonObject();
            r.addProperty("productNo", StandInData.text(line, "productNo"));
            r.addProperty("productName", StandInData.text(line, "name"));
            r.addProperty("price", StandInData.text(line, "price"));
            r.addProperty("useDays", StandInData.text(line, "useDays"));
            JsonArray images = new JsonArray();
            if (!StandInData.text(line, "image").isEmpty()) {
                images.add(StandInData.text(line, "image"));
            }
            r.add("imageUrls", images);
            r.add("features", line.has("features") ? line.get("features") : new JsonArray());
            return r;
        }
        if (op == Op.CARS) {
            String date = Car2Store.nz(call.param("departDate"));
            JsonArray cars = new JsonArray();
            for (JsonElement e : line.getAsJsonArray("capacities")) {
                JsonObject car = e.getAsJsonObject().deepCopy();
                car.addProperty("capacity", Car2Store.free(StandInData.text(car, "capacityNo"), Car2Store.integer(car, "stock"), 0));
                car.remove("stock");
                car.addProperty("passengerCount", Car2Store.integer(car, "passengerNum"));
                car.addProperty("luggageCount", Car2Store.integer(car, "luggageNum"));
                JsonObject day = new JsonObject();
                day.addProperty("date", date);
                day.addProperty("price", StandInData.text(car, "price"));
                JsonArray prices = new JsonArray();
                prices.add(day);
                car.add("priceList", prices);
                cars.add(car);
            }
            return cars;
        }
        Calendar now = Calendar.getInstance();
        JsonObject r = new JsonObject();
        r.addProperty("productNo", StandInData.text(line, "productNo"));
        r.addProperty("currentDate", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(now.getTime()));
        r.addProperty("currentTime", new SimpleDateFormat("HH:mm", Locale.CHINA).format(now.getTime()));
        now.add(Calendar.DAY_OF_MONTH, 1);
        r.addProperty("startDate", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(now.getTime()));
        r.addProperty("startHour", 7);
        r.addProperty("startMinute", 0);
        r.addProperty("endHour", 18);
        r.addProperty("endMinute", 0);
        for (JsonObject city : Car2Store.list(call, "charterCities")) {
            if (StandInData.text(city, "cityNo").equals(StandInData.text(line, "cityNo")) && city.has("serviceArea")) {
                r.add("serviceArea", city.get("serviceArea"));
            }
        }
        return r;
    }

    static JsonObject line(Call call, String productNo) {
        for (JsonObject l : Car2Store.list(call, "charterLines")) {
            if (StandInData.text(l, "productNo").equals(productNo)) {
                return l;
            }
        }
        return null;
    }

    /** The car (capacity) of a line charter product, in the form CharterProducts.capacity answers, or null. */
    static JsonObject capacity(Call call, String capacityNo) {
        for (JsonObject l : Car2Store.list(call, "charterLines")) {
            if (!l.has("capacities")) {
                continue;
            }
            for (JsonElement e : l.getAsJsonArray("capacities")) {
                JsonObject car = e.getAsJsonObject();
                if (StandInData.text(car, "capacityNo").equals(capacityNo)) {
                    JsonObject item = car.deepCopy();
                    item.addProperty("productNo", StandInData.text(l, "productNo"));
                    item.addProperty("productName", StandInData.text(l, "name"));
                    item.addProperty("vehicleName", StandInData.text(car, "name"));
                    item.addProperty("name", StandInData.text(car, "carBrand"));
                    for (JsonObject city : Car2Store.list(call, "charterCities")) {
                        if (StandInData.text(city, "cityNo").equals(StandInData.text(l, "cityNo"))) {
                            item.addProperty("cityName", StandInData.text(city, "cityName"));
                        }
                    }
                    return item;
                }
            }
        }
        return null;
    }
}
