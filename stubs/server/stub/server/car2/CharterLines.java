package stub.server.car2;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * Line charter products of a city (line_products, "departureCityNo"): the city's "charterLines"
 * as the line tab lists them. Answer List&lt;CharterLineInfo&gt; {productNo, name, image, price, sellCount}.
 */
final class CharterLines implements Handler {

    @Override
    public Object handle(Call call) {
        String cityNo = call.param("departureCityNo");
        JsonArray lines = new JsonArray();
        for (JsonObject l : Car2Store.list(call, "charterLines")) {
            if (!StandInData.text(l, "cityNo").equals(cityNo)) {
                continue;
            }
            JsonObject line = l.deepCopy();
            line.remove("cityNo");
            lines.add(line);
        }
        return lines;
    }
}
