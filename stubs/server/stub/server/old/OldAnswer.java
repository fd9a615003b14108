package stub.server.old;

import com.google.gson.JsonObject;

import stub.server.Reply;

/**
 * The older generation's answers (com.caltevan.ticket.service.networks, BaseTrainResult): the result's
 * fields sit beside "pubResponse" {code, msg} at the top level, so they are sent as they are.
 */
final class OldAnswer {

    private OldAnswer() {
    }

    static Reply.Raw ok(JsonObject fields) {
        JsonObject answer = fields == null ? new JsonObject() : fields;
        answer.add("pubResponse", head("0000", "成功"));
        return new Reply.Raw(answer);
    }

    static Reply.Raw fail(String code, String msg) {
        JsonObject answer = new JsonObject();
        answer.add("pubResponse", head(code, msg));
        return new Reply.Raw(answer);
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
