package stub.server.old;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * common/ getProtocol ("code": one entry of the data file's contents, ProtocolResult) and common/
 * getContentList ("type": the contents of that type, ContentResult.data; an unknown type gives none).
 */
final class Contents implements Handler {

    private final boolean list;

    Contents(boolean list) {
        this.list = list;
    }

    @Override
    public Object handle(Call call) throws Exception {
        if (!list) {
            JsonObject content = call.data.find("contents", "code", call.require("code"));
            if (content == null) {
                throw new ApiError("4004", "协议不存在");
            }
            return OldAnswer.ok(model(content));
        }
        String type = call.param("type");
        JsonArray data = new JsonArray();
        for (JsonObject content : call.data.filter("contents", c -> type != null && type.equalsIgnoreCase(StandInData.text(c, "type")))) {
            data.add(model(content));
        }
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return OldAnswer.ok(answer);
    }

    private static JsonObject model(JsonObject content) {
        JsonObject model = new JsonObject();
        model.addProperty("code", StandInData.text(content, "code"));
        model.addProperty("title", StandInData.text(content, "title"));
        model.addProperty("content", StandInData.text(content, "content"));
        model.addProperty("contentAbstract", StandInData.text(content, "title"));
        model.addProperty("author", "");
        model.addProperty("publishTime", StandInData.text(content, "date"));
        model.addProperty("htmlUrl", OldData.contentPage(content));
        return model;
    }
}
