package stub.server.car2;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * Net city lines between two cities (intercity-biz/query lines, "departureCityNo", "arrivalCityNo"): each line a group
 * (customLineNo, lineCode) with its drop-off areas (NetCityAreaInfo: areaNo, lat, lng, fence = the area's polygon,
 * points = its stops: name, address, lat, lng, lineNo). Answer CityLinesResult {lineGroups}.
 */
final class NetCityLines implements Handler {

    @Override
    public Object handle(Call call) {
        JsonArray groups = new JsonArray();
        for (JsonObject line : Car2Store.list(call, "car2Lines")) {
            if (!StandInData.text(line, "startCityNo").equals(call.param("departureCityNo"))
                    || !StandInData.text(line, "endCityNo").equals(call.param("arrivalCityNo"))) {
                continue;
            }
            String lineNo = StandInData.text(line, "lineNo");
            JsonArray areas = new JsonArray();
            for (JsonElement a : line.has("endAreas") ? line.getAsJsonArray("endAreas") : new JsonArray()) {
                JsonObject area = a.getAsJsonObject();
                JsonObject info = new JsonObject();
                info.addProperty("areaNo", StandInData.text(area, "areaNo"));
                info.addProperty("lat", StandInData.text(area, "lat"));
                info.addProperty("lng", StandInData.text(area, "lng"));
                JsonArray fence = new JsonArray();
                for (JsonElement s : area.has("stations") ? area.getAsJsonArray("stations") : new JsonArray()) {
                    JsonObject corner = new JsonObject();
                    corner.addProperty("lat", StandInData.text(s.getAsJsonObject(), "lat"));
                    corner.addProperty("lng", StandInData.text(s.getAsJsonObject(), "lng"));
                    fence.add(corner);
                }
                info.add("fence", fence);
                JsonArray points = new JsonArray();
                for (JsonElement p : area.has("points") ? area.getAsJsonArray("points") : new JsonArray()) {
                    JsonObject point = p.getAsJsonObject();
                    JsonObject stop = new JsonObject();
                    stop.addProperty("name", StandInData.text(point, "siteName"));
                    stop.addProperty("address", StandInData.text(point, "address"));
                    stop.addProperty("lat", StandInData.text(point, "lat"));
                    stop.addProperty("lng", StandInData.text(point, "lng"));
                    stop.addProperty("lineNo", lineNo);
                    points.add(stop);
                }
                info.add("points", points);
                areas.add(info);
            }
            JsonObject group = new JsonObject();
            group.addProperty("customLineNo", lineNo);
            group.addProperty("lineCode", lineNo);
            group.add("areas", areas);
            groups.add(group);
        }
        JsonObject r = new JsonObject();
        r.add("lineGroups", groups);
        return r;
    }
}
