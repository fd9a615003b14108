package stub.server.car2;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * Pick-up / drop-off areas of a line (findLineArea, intercity by "productNo"; findOrderChangeArea, by the "orderNo"'s
 * shift; getLineArea, hire by "lineNo"):
 * "areaType" departure answers the line's "startAreas", arrival its "endAreas" — each a polygon (stations) and its
 * stops (points, with the shift's departure time as "shiftStartTime"). Answer LineAreaResult.
 */
final class LineArea implements Handler {

    private final String lines;

    LineArea(String lines) {
        this.lines = lines;
    }

    @Override
    public Object handle(Call call) throws ApiError {
        // an order's change of points (findOrderChangeArea, "orderNo") asks the areas of the order's shift
        String productNo = call.param("orderNo") != null
                ? StandInData.text(Car2Store.order(call.param("orderNo")), "productNo") : call.param("productNo");
        JsonObject line = Car2Store.lineOfProduct(call, productNo);
        if (line == null) {
            for (JsonObject l : Car2Store.list(call, lines)) {
                if (StandInData.text(l, "lineNo").equals(call.param("lineNo"))
                        || StandInData.text(l, "productNo").equals(productNo)) {
                    line = l;
                }
            }
        }
        JsonObject r = new JsonObject();
        JsonArray groups = new JsonArray();
        if (line != null) {
            boolean arrival = "arrival".equals(call.param("areaType"));
            JsonArray areas = line.has(arrival ? "endAreas" : "startAreas")
                    ? line.getAsJsonArray(arrival ? "endAreas" : "startAreas") : new JsonArray();
            int order = arrival ? 1 : 0;
            String shiftTime = "";
            for (JsonElement s : line.has("shifts") ? line.getAsJsonArray("shifts") : new JsonArray()) {
                if (StandInData.text(s.getAsJsonObject(), "productNo").equals(productNo)) {
                    shiftTime = StandInData.text(s.getAsJsonObject(), "time");
                }
            }
            for (JsonElement a : areas) {
                JsonObject area = a.getAsJsonObject();
                JsonObject group = new JsonObject();
                group.addProperty("areaNo", StandInData.text(area, "areaNo"));
                group.addProperty("areaName", StandInData.text(area, "areaName"));
                group.add("stations", area.has("stations") ? area.getAsJsonArray("stations") : new JsonArray());
                JsonArray points = new JsonArray();
                for (JsonElement p : area.has("points") ? area.getAsJsonArray("points") : new JsonArray()) {
                    JsonObject point = p.getAsJsonObject().deepCopy();
                    // a stop of a shift's line: its boarding time is the shift's departure
                    point.addProperty("shiftStartTime", shiftTime);
                    points.add(point);
                }
                group.add("points", points);
                JsonObject station = new JsonObject();
                station.addProperty("order", order);
                group.add("station", station);
                groups.add(group);
            }
            r.addProperty("name", StandInData.text(line, "lineName"));
            r.addProperty("lineNo", StandInData.text(line, "lineNo"));
            r.addProperty("cityNo", StandInData.text(line, arrival ? "endCityNo" : "startCityNo"));
            r.addProperty("cityName", StandInData.text(line, arrival ? "endCityName" : "startCityName"));
            if (areas.size() > 0) {
                JsonObject first = areas.get(0).getAsJsonObject();
                r.addProperty("latitude", StandInData.text(first, "lat"));
                r.addProperty("longitude", StandInData.text(first, "lng"));
                r.addProperty("startLat", StandInData.text(first, "lat"));
                r.addProperty("startLng", StandInData.text(first, "lng"));
            }
        }
        r.add("groups", groups);
        return r;
    }
}
