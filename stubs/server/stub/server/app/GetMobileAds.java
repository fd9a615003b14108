package stub.server.app;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * Stand-in backend, op getMobileAds (gateway/content): the data file's "mobileAds" of the request's "pagePath",
 * limited to the request's "adCode" when an ad lists regions ("regionNoList", comma separated; empty = all),
 * and to the request's "bizTabCode"/"pushTab"/"position" when sent.
 */
public class GetMobileAds implements Handler {

    @Override
    public Object handle(Call call) throws ApiError {
        String pagePath = call.require("pagePath");
        String adCode = call.param("adCode");
        String bizTabCode = call.param("bizTabCode");
        String pushTab = call.param("pushTab");
        String position = call.param("position");
        JsonArray ads = new JsonArray();
        for (JsonObject ad : call.data.filter("mobileAds", a -> pagePath.equals(StandInData.text(a, "pagePath")))) {
            if (!inRegion(StandInData.text(ad, "regionNoList"), adCode)
                    || !matches(ad, "bizTabCode", bizTabCode)
                    || !matches(ad, "pushTab", pushTab)
                    || !matches(ad, "position", position)) {
                continue;
            }
            ads.add(ad);
        }
        return ads;
    }

    private static boolean inRegion(String regions, String adCode) {
        if (regions == null || regions.isEmpty() || adCode == null) {
            return true;
        }
        for (String region : regions.split(",")) {
            if (region.trim().equals(adCode)) {
                return true;
            }
        }
        return false;
    }

    private static boolean matches(JsonObject ad, String field, String wanted) {
        if (wanted == null || wanted.isEmpty()) {
            return true;
        }
        String value = StandInData.text(ad, field);
        return value == null || value.isEmpty() || value.equals(wanted);
    }
}
