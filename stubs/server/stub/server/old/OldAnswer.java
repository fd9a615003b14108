package stub.server.old;

import com.google.gson.JsonObject;

import stub.server.ApiError;
import stub.server.Handler;
import stub.server.Reply;

/**
 * The older generation's answers (com.caltevan.ticket.service.networks): {"pubResponse":{code, msg},
 * "body": result fields}. The older OkHttp3Utils interceptors hand a non-empty body on as the whole
 * result (BaseTrainResult without a pubResponse counts as success) and keep the envelope when the body
 * is empty, so a failure carries "body": "" and its pubResponse reaches BaseTrainResult.isSucceed.
 */
final class OldAnswer {

    private OldAnswer() {
    }

    static Reply.Raw ok(JsonObject fields) {
        JsonObject answer = new JsonObject();
        answer.add("pubResponse", head("0000", "成功"));
        answer.add("body", fields == null ? new JsonObject() : fields);
        return new Reply.Raw(answer);
    }

    static Reply.Raw fail(String code, String msg) {
        JsonObject answer = new JsonObject();
        answer.add("pubResponse", head(code, msg));
        answer.addProperty("body", "");
        return new Reply.Raw(answer);
    }

    /** A handler whose ApiError failures are answered in the older envelope. */
    static Handler older(Handler handler) {
        return call -> {
            try {
                return handler.handle(call);
            } catch (ApiError e) {
                return fail(e.code, e.getMessage());
            }
        };
    }

    private static JsonObject head(String code, String msg) {
        JsonObject head = new JsonObject();
        head.addProperty("code", code);
        head.addProperty("msg", msg);
        head.addProperty("version", "2.0");
        head.addProperty("encryType", "2");
        return head;
    }
}
