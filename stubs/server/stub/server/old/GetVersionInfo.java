package stub.server.old;

import com.google.gson.JsonObject;

import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * common/ getVersionInfo: the newest "android" entry of appVersions. A versionCode above the caller's is an
 * upgrade (UPGRADE_PROMPT -> "1" choice, UPGRADE_FORCE -> "2" direct); otherwise "0" (no upgrade).
 */
final class GetVersionInfo implements Handler {
    @Override
    public Object handle(Call call) throws Exception {
        String type = call.param("type") == null ? "android" : call.param("type");
        int mine;
        try {
            mine = Integer.parseInt(call.param("versionCode"));
        } catch (RuntimeException e) {
            mine = 0;
        }
        JsonObject newest = null;
        for (JsonObject v : call.data.filter("appVersions", v -> type.equals(StandInData.text(v, "type")))) {
            if (newest == null || v.get("versionCode").getAsInt() > newest.get("versionCode").getAsInt()) {
                newest = v;
            }
        }
        JsonObject answer = new JsonObject();
        if (newest == null) {
            answer.addProperty("upgradeType", "0");
            return OldAnswer.ok(answer);
        }
        int code = newest.get("versionCode").getAsInt();
        String url = StandInData.text(newest, "url");
        answer.addProperty("versionNo", StandInData.text(newest, "versionName"));
        answer.addProperty("versionCode", String.valueOf(code));
        answer.addProperty("url", url);
        answer.addProperty("fileName", url == null ? "" : url.substring(url.lastIndexOf('/') + 1));
        answer.addProperty("size", "0");
        answer.addProperty("remark", StandInData.text(newest, "remark"));
        String upgrade = StandInData.text(newest, "upgradeType");
        answer.addProperty("upgradeType", code <= mine ? "0" : "UPGRADE_FORCE".equals(upgrade) ? "2" : "1");
        return OldAnswer.ok(answer);
    }
}
