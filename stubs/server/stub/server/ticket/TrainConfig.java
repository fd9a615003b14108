package stub.server.ticket;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stub.server.Call;
import stub.server.Handler;

/**
 * train/ system.globalConfig: the train settings of the data file ("ticketTrainConfig": name, value)
 * (GlobalConfig: data of ConfigTrainBean).
 */
final class TrainConfig implements Handler {
    @Override
    public Object handle(Call call) {
        JsonArray data = new JsonArray();
        int id = 1;
        for (JsonElement e : call.data.list("ticketTrainConfig")) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            item.addProperty("id", String.valueOf(id++));
            data.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer;
    }
}
