package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Stand-in backend: the app's answer envelope, the shape of com.caltevan.base.http.BaseResult:
 * {"pubResponse":{"code":"0000","msg":…,"version":…},"body":…}.
 */
public final class Reply {

    public static final String SUCCESS = "0000";
    /** Code answered when no handler is registered for the operation. */
    public static final String UNKNOWN_METHOD = "9404";

    static final Gson GSON = new GsonBuilder().create();

    private Reply() {
    }

    /** A whole answer written as it is (another envelope than BaseResult's). */
    public static final class Raw {
        public final JsonElement json;

        public Raw(JsonElement json) {
            this.json = json;
        }
    }

    public static JsonObject success(Object body, String version) {
        return envelope(SUCCESS, "成功", version, body == null ? null : GSON.toJsonTree(body));
    }

    public static JsonObject failure(String code, String msg, String version) {
        return envelope(code, msg, version, null);
    }

    private static JsonObject envelope(String code, String msg, String version, JsonElement body) {
        JsonObject head = new JsonObject();
        head.addProperty("code", code);
        head.addProperty("msg", msg);
        if (version != null) {
            head.addProperty("version", version);
        }
        JsonObject answer = new JsonObject();
        answer.add("pubResponse", head);
        if (body != null) {
            answer.add("body", body);
        }
        return answer;
    }
}
