package stub.server.car2;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * Handy-bus stops (intercity-biz/query/handy-bus): findStartCitySites ("startCityNo") answers the pick-up areas of
 * the lines leaving that city, findTargetCitySites ("startCityNo") the drop-off areas of those lines; each area
 * (AreaInfo: code, name, cityNo, cityName) with its stops (IntercitySite: siteName, serviceAreaNo, lat, lng, siteAddress,
 * scenePicture).
 */
final class HandySites implements Handler {

    private final boolean target;

    HandySites(boolean target) {
        this.target = target;
    }

    @Override
    public Object handle(Call call) {
        JsonArray areas = new JsonArray();
        for (JsonObject line : Car2Store.list(call, "car2Lines")) {
            if (!StandInData.text(line, "startCityNo").equals(call.param("startCityNo"))) {
                continue;
            }
            String side = target ? "end" : "start";
            for (JsonElement a : line.getAsJsonArray(side + "Areas")) {
                JsonObject area = a.getAsJsonObject();
                JsonObject info = new JsonObject();
                info.addProperty("code", StandInData.text(area, "areaNo"));
                info.addProperty("name", StandInData.text(area, "areaName"));
                info.addProperty("areaCode", StandInData.text(area, "areaNo"));
                info.addProperty("areaName", StandInData.text(area, "areaName"));
                info.addProperty("cityNo", StandInData.text(line, side + "CityNo"));
                info.addProperty("cityName", StandInData.text(line, side + "CityName"));
                JsonArray sites = new JsonArray();
                for (JsonElement p : area.has("points") ? area.getAsJsonArray("points") : new JsonArray()) {
                    JsonObject point = p.getAsJsonObject();
                    JsonObject site = new JsonObject();
                    site.addProperty("siteName", StandInData.text(point, "siteName"));
                    site.addProperty("serviceAreaNo", StandInData.text(point, "siteNo"));
                    site.addProperty("lat", StandInData.text(point, "lat"));
                    site.addProperty("lng", StandInData.text(point, "lng"));
                    site.addProperty("siteAddress", StandInData.text(point, "address"));
                    site.addProperty("scenePicture", StandInData.text(point, "scenePicture"));
                    sites.add(site);
                }
                info.add("sites", sites);
                areas.add(info);
            }
        }
        return areas;
    }
}
