package stub.server.car;

import com.google.gson.JsonObject;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.StandInData;

/**
 * Stand-in backend, car hailing: a content text by its number (getContent, contentNo), e.g. the walking guide to a
 * pick-up point: ContentBody {content} from the data file's "carContents" ({contentNo, title, content}); an unknown
 * number gets code "2006".
 */
final class GetContent implements stub.server.Handler {

    @Override
    public Object handle(Call call) throws ApiError {
        JsonObject content = call.data.find("carContents", "contentNo", call.param("contentNo"));
        if (content == null) {
            throw new ApiError("2006", "内容不存在");
        }
        JsonObject result = new JsonObject();
        result.addProperty("content", StandInData.text(content, "content"));
        return result;
    }
}
