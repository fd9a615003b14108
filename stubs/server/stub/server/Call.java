package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

/**
 * Stand-in backend: one request as a handler sees it.
 * host: the code's host the app was pointed away from (e.g. "gateway.example"), or "" when the URL had none;
 * path: the gateway path (e.g. "gateway/users"); method: pubRequest.method (null outside the envelope);
 * body: the request body, DES3-decrypted when it came encrypted (a JsonObject for the app's maps); a call without
 * a JSON body (e.g. a GET with @Query parameters) gets its query parameters as body; query: the URL's parameters.
 */
public final class Call {

    public final String host;
    public final String path;
    public final String method;
    public final JsonObject pubRequest;
    public final JsonElement body;
    public final byte[] raw;
    public final Map<String, List<String>> headers;
    public final Map<String, String> query;
    public final StandInData data;

    Call(String host, String path, String method, JsonObject pubRequest, JsonElement body, byte[] raw,
         Map<String, List<String>> headers, Map<String, String> query, StandInData data) {
        this.host = host;
        this.path = path;
        this.method = method;
        this.pubRequest = pubRequest;
        this.body = body;
        this.raw = raw;
        this.headers = headers;
        this.query = query;
        this.data = data;
    }

    /** The body as an object ({} when the body is missing or not an object). */
    public JsonObject bodyObject() {
        return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
    }

    /** A body field as text, or null when it is missing or JSON null. */
    public String param(String name) {
        JsonElement value = bodyObject().get(name);
        if (value == null || value.isJsonNull()) {
            return null;
        }
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    /** A body field as text, or an ApiError (code 9001) naming the missing field. */
    public String require(String name) throws ApiError {
        String value = param(name);
        if (value == null || value.isEmpty()) {
            throw new ApiError("9001", "缺少参数: " + name);
        }
        return value;
    }

    /** A URL (query string) parameter, or null. */
    public String query(String name) {
        return query.get(name);
    }

    /** pubRequest field as text, or null. */
    public String head(String name) {
        if (pubRequest == null) {
            return null;
        }
        JsonElement value = pubRequest.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /** The logged-in user's token from pubRequest, or null. */
    public String userToken() {
        String token = head("userToken");
        return token == null || token.isEmpty() ? null : token;
    }
}
