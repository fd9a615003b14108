package stub.server.car2;

import com.google.gson.JsonObject;

import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * Net city (网约城际) open check (intercity-biz/query checkCityOpen, "departureCityNo"): open when a line leaves that
 * city, else closed with a tip. Answer CheckCityOpenResult {cityNo, open, tip}.
 */
final class NetCityOpen implements Handler {

    @Override
    public Object handle(Call call) {
        String cityNo = call.param("departureCityNo");
        boolean open = false;
        for (JsonObject line : Car2Store.list(call, "car2Lines")) {
            open |= StandInData.text(line, "startCityNo").equals(cityNo);
        }
        JsonObject r = new JsonObject();
        r.addProperty("cityNo", cityNo);
        r.addProperty("open", open);
        r.addProperty("tip", open ? "" : "当前城市暂未开通网约城际");
        return r;
    }
}
