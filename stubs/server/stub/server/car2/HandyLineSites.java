package stub.server.car2;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * Handy-bus stops of a shift's line on the map (intercity-biz/query/handy-bus getLineAreas, "productNo"): the stops of
 * the line's start areas (pick-up only) then of its end areas (drop-off only), each a HandyBusSiteResult (siteNo,
 * siteName, address, latitude, longitude, sort, areaNo, the shift's departure time). A limit (canUp / canDown) is
 * "" where the stop allows it, its text where not; canChoose "" (every stop may be chosen).
 */
final class HandyLineSites implements Handler {

    @Override
    public Object handle(Call call) {
        String productNo = call.param("productNo");
        JsonObject line = Car2Store.lineOfProduct(call, productNo);
        JsonArray sites = new JsonArray();
        if (line == null) {
            return sites;
        }
        String time = "";
        for (JsonElement s : line.getAsJsonArray("shifts")) {
            if (StandInData.text(s.getAsJsonObject(), "productNo").equals(productNo)) {
                time = StandInData.text(s.getAsJsonObject(), "time");
            }
        }
        for (String side : new String[]{"startAreas", "endAreas"}) {
            boolean up = side.equals("startAreas");
            for (JsonElement a : line.has(side) ? line.getAsJsonArray(side) : new JsonArray()) {
                JsonObject area = a.getAsJsonObject();
                for (JsonElement p : area.has("points") ? area.getAsJsonArray("points") : new JsonArray()) {
                    JsonObject point = p.getAsJsonObject();
                    JsonObject site = new JsonObject();
                    site.addProperty("siteNo", StandInData.text(point, "siteNo"));
                    site.addProperty("siteName", StandInData.text(point, "siteName"));
                    site.addProperty("address", StandInData.text(point, "address"));
                    site.addProperty("latitude", StandInData.text(point, "lat"));
                    site.addProperty("longitude", StandInData.text(point, "lng"));
                    site.addProperty("sort", StandInData.text(point, "sort"));
                    site.addProperty("areaNo", StandInData.text(area, "areaNo"));
                    site.addProperty("shiftStartTime", time);
                    site.addProperty("departureTime", time);
                    site.addProperty("canUp", up ? "" : "不可上车");
                    site.addProperty("canDown", up ? "不可下车" : "");
                    site.addProperty("canChoose", "");
                    site.addProperty("isChoice", false);
                    site.addProperty("isDisabled", false);
                    sites.add(site);
                }
            }
        }
        return sites;
    }
}
