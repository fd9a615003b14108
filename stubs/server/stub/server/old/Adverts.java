package stub.server.old;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * common/ getPostpositionAd (the first enabled advert of the data file's mobileAds, StartAdvertModel) and
 * common/ getBannerList (the enabled adverts, BannerResult.data). A jump of type H5 opens the web page
 * ("0"), any other is a native page ("1").
 */
final class Adverts implements Handler {

    private final boolean banners;

    Adverts(boolean banners) {
        this.banners = banners;
    }

    @Override
    public Object handle(Call call) throws Exception {
        List<JsonObject> ads = call.data.filter("mobileAds", a -> "1".equals(StandInData.text(a, "isEnable")));
        if (!banners) {
            return OldAnswer.ok(ads.isEmpty() ? new JsonObject() : model(ads.get(0), 0));
        }
        JsonArray data = new JsonArray();
        for (int i = 0; i < ads.size(); i++) {
            data.add(model(ads.get(i), i));
        }
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return OldAnswer.ok(answer);
    }

    private static JsonObject model(JsonObject ad, int sort) {
        JsonObject model = new JsonObject();
        model.addProperty("adNo", StandInData.text(ad, "adNo"));
        model.addProperty("id", StandInData.text(ad, "adNo"));
        model.addProperty("adName", StandInData.text(ad, "title"));
        model.addProperty("pidUrl", StandInData.text(ad, "fidUrl"));
        model.addProperty("jumpType", "H5".equals(StandInData.text(ad, "jumpType")) ? "0" : "1");
        model.addProperty("jumpUrl", StandInData.text(ad, "jumpUrl"));
        model.addProperty("clickNumber", StandInData.text(ad, "clicks"));
        model.addProperty("status", "1");
        model.addProperty("sort", String.valueOf(sort));
        return model;
    }
}
