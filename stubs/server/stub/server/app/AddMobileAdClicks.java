package stub.server.app;

import com.google.gson.JsonObject;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * Stand-in backend, op addMobileAdClicks (gateway/content): counts a click on the ad "adNo" (its "clicks").
 */
public class AddMobileAdClicks implements Handler {

    @Override
    public Object handle(Call call) throws ApiError {
        String adNo = call.require("adNo");
        JsonObject ad = call.data.find("mobileAds", "adNo", adNo);
        if (ad == null) {
            throw new ApiError("4004", "广告不存在");
        }
        synchronized (call.data) {
            String clicks = StandInData.text(ad, "clicks");
            ad.addProperty("clicks", String.valueOf((clicks == null || clicks.isEmpty() ? 0 : Integer.parseInt(clicks)) + 1));
        }
        return null;
    }
}
