package stub.server.base;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * Stand-in backend, op getCityByStudent (gateway/users/tcApi): the cities where student discounts apply — the data
 * file's cities (StudentCity: list of cityName).
 */
public class GetCityByStudent implements Handler {

    @Override
    public Object handle(Call call) {
        JsonArray list = new JsonArray();
        for (JsonElement city : call.data.list("cities")) {
            String name = StandInData.text(city.getAsJsonObject(), "cityName");
            if (name != null) {
                JsonObject item = new JsonObject();
                item.addProperty("cityName", name);
                list.add(item);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        return answer;
    }
}
