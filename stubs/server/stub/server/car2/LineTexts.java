package stub.server.car2;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.Handler;

/**
 * The texts of an intercity line ("lineNo", else the line of "productNo"): booking notices (query-booking-notice,
 * field "notices") or announcements (query-announce-v2, field "announces"). Answer List&lt;String&gt;.
 */
final class LineTexts implements Handler {

    private final String field;

    LineTexts(String field) {
        this.field = field;
    }

    @Override
    public Object handle(Call call) throws ApiError {
        JsonObject line = Car2Store.lineOfProduct(call, call.param("productNo"));
        if (line == null) {
            String lineNo = call.param("lineNo");
            for (JsonObject l : Car2Store.list(call, "car2Lines")) {
                if (l.get("lineNo").getAsString().equals(lineNo)) {
                    line = l;
                }
            }
        }
        return line != null && line.has(field) ? line.getAsJsonArray(field) : new JsonArray();
    }
}
