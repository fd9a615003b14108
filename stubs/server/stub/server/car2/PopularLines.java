package stub.server.car2;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * Popular lines: listPopularLine (intercity tab, by "regionNo": one group of the lines leaving that city, one item a line, lineKey =
 * the city) and listAllPopularLine (the "more" page, by "popularLineDetailSettingNo" = such a lineKey: all of them).
 * Answer List&lt;IntercityPriceList&gt;; the items' start/end city are city objects (CarCityResult).
 */
final class PopularLines implements Handler {

    private final boolean all;

    PopularLines(boolean all) {
        this.all = all;
    }

    @Override
    public Object handle(Call call) {
        String key = Car2Store.nz(call.param(all ? "popularLineDetailSettingNo" : "regionNo"));
        String city = key.length() >= 4 ? key.substring(0, 4) : key;
        JsonArray items = new JsonArray();
        for (JsonObject line : Car2Store.list(call, "car2Lines")) {
            if (city.isEmpty() || !StandInData.text(line, "startCityNo").startsWith(city)) {
                continue;
            }
            // one item a line: its first shift, at the line's lowest price
            JsonObject s = null;
            double lowest = Double.MAX_VALUE;
            for (JsonElement e : line.getAsJsonArray("shifts")) {
                s = s == null ? e.getAsJsonObject() : s;
                lowest = Math.min(lowest, Car2Store.number(StandInData.text(e.getAsJsonObject(), "price")));
            }
            if (s != null) {
                String date = Car2Store.date(Car2Store.integer(s, "dayOffset"));
                JsonObject item = new JsonObject();
                item.addProperty("lineNo", StandInData.text(line, "lineNo"));
                item.addProperty("productNo", StandInData.text(s, "productNo"));
                item.add("startCity", city(line, "start"));
                item.add("endCity", city(line, "end"));
                item.addProperty("startCityNo", StandInData.text(line, "startCityNo"));
                item.addProperty("endCityNo", StandInData.text(line, "endCityNo"));
                item.addProperty("startStation", StandInData.text(line, "startAreaName"));
                item.addProperty("endStation", StandInData.text(line, "endAreaName"));
                item.addProperty("date", date);
                item.addProperty("departDate", date + " " + StandInData.text(s, "time") + ":00");
                item.addProperty("price", Car2Store.money(lowest));
                items.add(item);
            }
        }
        JsonArray groups = new JsonArray();
        if (items.size() > 0) {
            JsonObject group = new JsonObject();
            group.addProperty("title", "热门线路");
            group.addProperty("lineKey", city + "00");
            group.addProperty("showCount", all ? items.size() : 2);
            group.addProperty("hideMore", all);
            group.add("items", items);
            groups.add(group);
        }
        return groups;
    }

    private static JsonObject city(JsonObject line, String side) {
        JsonObject city = new JsonObject();
        city.addProperty("cityNo", StandInData.text(line, side + "CityNo"));
        city.addProperty("cityName", StandInData.text(line, side + "CityName"));
        return city;
    }
}
