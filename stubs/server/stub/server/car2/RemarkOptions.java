package stub.server.car2;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import stub.server.Call;
import stub.server.Handler;

/**
 * Intercity order remark options (orderRemarkOptions, list): data.json "car2RemarkOptions". Answer
 * List&lt;QuickRemarkResult&gt; {code, name}.
 */
final class RemarkOptions implements Handler {

    @Override
    public Object handle(Call call) {
        JsonArray options = new JsonArray();
        for (JsonObject option : Car2Store.list(call, "car2RemarkOptions")) {
            options.add(option);
        }
        return options;
    }
}
