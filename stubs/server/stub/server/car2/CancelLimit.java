package stub.server.car2;

import com.google.gson.JsonObject;

import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * Intercity cancel limit (limit): of data.json "car2CancelLimit" cancels a day, how many the user has made today
 * (intercity orders placed today and cancelled) and how many are left. Answer QuickLimitResult; payLimit "" (no
 * limit on paying).
 */
final class CancelLimit implements Handler {

    @Override
    public Object handle(Call call) {
        int max = call.data.root().get("car2CancelLimit").getAsInt();
        String today = Car2Store.date(0);
        int canceled = 0;
        for (JsonObject order : Car2Store.orders("QK", Car2Store.owner(call))) {
            if ("REVOKED".equals(StandInData.text(order, "state")) && StandInData.text(order, "placeTime").startsWith(today)) {
                canceled++;
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("payLimit", "");
        r.addProperty("cancelCountMax", String.valueOf(max));
        r.addProperty("canceledCount", String.valueOf(canceled));
        r.addProperty("surplusCount", String.valueOf(Math.max(0, max - canceled)));
        return r;
    }
}
