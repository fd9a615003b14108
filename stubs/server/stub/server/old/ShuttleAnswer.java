package stub.server.old;

import com.google.gson.JsonObject;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.Reply;
import stub.server.StandInData;

/**
 * The older shuttle calls (NetShuttle on car-front.ticket.example): no pubRequest; the request is
 * {"head":{"server": operation, "userToken", "sign"…}, "body":{…}} and the answer {"head":{"statusCode":
 * "S001" on success, "statusMessage"}, "body":{…result fields}} (the older interceptor merges the head into a
 * non-empty body; a failure's body is "" so the envelope reaches BaseResult as it is).
 */
final class ShuttleAnswer {

    private ShuttleAnswer() {
    }

    static String operation(Call call) {
        JsonObject head = call.bodyObject().getAsJsonObject("head");
        return head == null ? null : StandInData.text(head, "server");
    }

    static JsonObject body(Call call) {
        JsonObject body = call.bodyObject().getAsJsonObject("body");
        return body == null ? new JsonObject() : body;
    }

    static JsonObject user(Call call) throws ApiError {
        JsonObject head = call.bodyObject().getAsJsonObject("head");
        JsonObject user = call.data.userByToken(head == null ? null : StandInData.text(head, "userToken"));
        if (user == null) {
            throw new ApiError("S004", "请先登录");
        }
        return user;
    }

    static Reply.Raw ok(JsonObject fields) {
        JsonObject answer = new JsonObject();
        answer.add("head", head("S001", "成功"));
        answer.add("body", fields == null ? new JsonObject() : fields);
        return new Reply.Raw(answer);
    }

    static Reply.Raw fail(String code, String msg) {
        JsonObject answer = new JsonObject();
        answer.add("head", head(code, msg));
        answer.addProperty("body", "");
        return new Reply.Raw(answer);
    }

    private static JsonObject head(String code, String msg) {
        JsonObject head = new JsonObject();
        head.addProperty("statusCode", code);
        head.addProperty("statusMessage", msg);
        head.addProperty("signType", "MD5");
        head.addProperty("version", "2.0");
        return head;
    }
}
