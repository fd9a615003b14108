package stub.server.app;

import com.google.gson.JsonObject;

import java.util.List;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * Stand-in backend, op findUniqueContent (gateway/content): the agreement or notice of the request's "code"
 * (NoticeInfo: title, content, contentType, date, time) from the data file's "contents" (the one of the request's
 * "type" when several share the code).
 */
public class FindUniqueContent implements Handler {

    @Override
    public Object handle(Call call) throws ApiError {
        String code = call.require("code");
        String type = call.param("type");
        List<JsonObject> found = call.data.filter("contents", c -> code.equals(StandInData.text(c, "code")));
        for (JsonObject content : found) {
            if (type != null && type.equalsIgnoreCase(StandInData.text(content, "type"))) {
                return content;
            }
        }
        if (found.isEmpty()) {
            throw new ApiError("5004", "内容不存在");
        }
        return found.get(0);
    }
}
