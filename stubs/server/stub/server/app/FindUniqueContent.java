package stub.server.app;

import com.google.gson.JsonObject;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * Stand-in backend, op findUniqueContent (gateway/content): the agreement or notice of the request's "code"
 * (NoticeInfo: title, content, contentType, date, time) from the data file's "contents".
 */
public class FindUniqueContent implements Handler {

    @Override
    public Object handle(Call call) throws ApiError {
        String code = call.require("code");
        String type = call.param("type");
        for (JsonObject content : call.data.filter("contents", c -> code.equals(StandInData.text(c, "code")))) {
            String contentType = StandInData.text(content, "type");
            if (type == null || type.isEmpty() || contentType == null || contentType.equalsIgnoreCase(type)) {
                return content;
            }
        }
        throw new ApiError("5004", "内容不存在");
    }
}
