package stub.server.car2;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import stub.server.Call;
import stub.server.Handler;

/**
 * Intercity config (getSystemConfig): pre-sale days = the furthest shift's day offset + 1 (at least 7).
 * Answer CarConfigResult.
 */
final class SystemConfig implements Handler {

    @Override
    public Object handle(Call call) {
        int days = 7;
        for (JsonObject line : Car2Store.list(call, "car2Lines")) {
            for (com.google.gson.JsonElement s : line.getAsJsonArray("shifts")) {
                days = Math.max(days, Car2Store.integer(s.getAsJsonObject(), "dayOffset") + 1);
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("maxPerSold", String.valueOf(days));
        r.add("bizs", new JsonArray());
        return r;
    }
}
