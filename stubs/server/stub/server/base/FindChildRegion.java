package stub.server.base;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashSet;
import java.util.Set;

import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * Stand-in backend, op findChildRegion (gateway/base/region): the provinces of the data file's cities
 * (List&lt;Province&gt;: name), in file order.
 */
public class FindChildRegion implements Handler {

    @Override
    public Object handle(Call call) {
        Set<String> names = new LinkedHashSet<>();
        for (JsonElement city : call.data.list("cities")) {
            String province = StandInData.text(city.getAsJsonObject(), "provinceName");
            if (province != null && !province.isEmpty()) {
                names.add(province);
            }
        }
        JsonArray list = new JsonArray();
        for (String name : names) {
            JsonObject province = new JsonObject();
            province.addProperty("name", name);
            list.add(province);
        }
        return list;
    }
}
