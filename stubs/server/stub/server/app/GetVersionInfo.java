package stub.server.app;

import com.google.gson.JsonObject;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * Stand-in backend, op getVersionInfo (api.ticket.example common/): the newest version of the request's
 * "type" (android) from the data file's "appVersions" (UpdateInfo). A client whose "versionCode" is already
 * that version or newer gets upgradeType UPGRADE_NO.
 */
public class GetVersionInfo implements Handler {

    @Override
    public Object handle(Call call) throws ApiError {
        String type = call.require("type");
        JsonObject newest = null;
        for (JsonObject version : call.data.filter("appVersions", v -> type.equals(StandInData.text(v, "type")))) {
            if (newest == null || code(version) > code(newest)) {
                newest = version;
            }
        }
        if (newest == null) {
            throw new ApiError("3001", "未找到版本信息");
        }
        JsonObject answer = newest.deepCopy();
        String current = call.param("versionCode");
        if (current != null && !current.isEmpty() && Integer.parseInt(current) >= code(newest)) {
            answer.addProperty("upgradeType", "UPGRADE_NO");
        }
        return answer;
    }

    private static int code(JsonObject version) {
        String code = StandInData.text(version, "versionCode");
        return code == null ? 0 : Integer.parseInt(code);
    }
}
