package stub.server.old;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.Handler;
import stub.server.Reply;
import stub.server.StandInData;

/**
 * The older NetWorks calls (innerapi.ticket.example, paths user, chartered, statistics): no pubRequest; the
 * request is {"head":{"server": operation …}, "body":{…}} and the answer {"head":{"statusCode":"0000",
 * "statusMessage"}, "body":{…}} (BaseResult). Also UploadThread's multipart "upload/feedback", answered in
 * the pubResponse envelope it reads.
 */
final class OldWorks {

    private static final Pattern PART = Pattern.compile("name=\"(\\w+)\"\\r\\n(?:[^\\r\\n]+\\r\\n)*\\r\\n(.*?)\\r\\n--", Pattern.DOTALL);

    private OldWorks() {
    }

    /** The handler of a NetWorks path: its operations by head.server, answered in the head envelope. */
    static Handler path(String... operations) {
        return call -> {
            String operation = ShuttleAnswer.operation(call);
            JsonObject body = ShuttleAnswer.body(call);
            try {
                if (!List.of(operations).contains(operation)) {
                    throw new ApiError(Reply.UNKNOWN_METHOD, "stand-in: no handler for " + call.path + " " + operation);
                }
                switch (operation) {
                    case "queryMessageInfos":
                        return ok(messages(call, body));
                    case "getMsgPublishTime":
                        return ok(publishTime(call));
                    case "charteredBus":
                        return ok(charter(call, body));
                    default: // getClickCounts
                        return ok(null);
                }
            } catch (ApiError e) {
                JsonObject answer = new JsonObject();
                answer.add("head", head(e.code, e.getMessage()));
                answer.addProperty("body", "");
                return new Reply.Raw(answer);
            }
        };
    }

    /** queryMessageInfos: the messages for everyone and for the user of openId (the userToken), newest first, each with its page. */
    private static JsonObject messages(Call call, JsonObject body) {
        JsonObject user = call.data.userByToken(StandInData.text(body, "openId"));
        String userNo = user == null ? "" : StandInData.text(user, "userNo");
        List<JsonObject> all = call.data.filter("oldMessages", m -> {
            String to = StandInData.text(m, "userNo");
            return to == null || to.isEmpty() || to.equals(userNo);
        });
        all.sort((a, b) -> StandInData.text(b, "createTime").compareTo(StandInData.text(a, "createTime")));
        int size = number(StandInData.text(body, "pageSize"), 10);
        int page = number(StandInData.text(body, "pageNo"), 1);
        JsonArray messages = new JsonArray();
        for (int i = (page - 1) * size; i < all.size() && i < page * size; i++) {
            JsonObject m = all.get(i).deepCopy();
            m.addProperty("msgDate", StandInData.text(m, "createTime").substring(0, 10));
            m.addProperty("url", "https://wap.ticket.example/message/detail?msgId=" + StandInData.text(m, "msgId"));
            messages.add(m);
        }
        JsonObject answer = new JsonObject();
        answer.add("messages", messages);
        answer.addProperty("count", String.valueOf(all.size()));
        return answer;
    }

    /** getMsgPublishTime: when the newest message was published. */
    private static JsonObject publishTime(Call call) {
        String newest = "";
        for (JsonObject m : call.data.filter("oldMessages", m -> true)) {
            String time = StandInData.text(m, "createTime");
            newest = time.compareTo(newest) > 0 ? time : newest;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("msgPublishTime", newest);
        return answer;
    }

    /** charteredBus: a charter request (kept in "oldCharters") for the service to call back. */
    private static JsonObject charter(Call call, JsonObject body) throws ApiError {
        for (String field : new String[]{"name", "phone", "drvDate", "startAddress", "endAddress", "passengerCount"}) {
            String value = StandInData.text(body, field);
            if (value == null || value.isEmpty()) {
                throw new ApiError("9001", "缺少参数: " + field);
            }
        }
        JsonObject request = body.deepCopy();
        request.addProperty("requestNo", "CB" + System.nanoTime());
        request.addProperty("createTime", OldData.now());
        synchronized (call.data) {
            call.data.list("oldCharters").add(request);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("msg", "包车需求已提交，客服将在30分钟内与您联系");
        return answer;
    }

    /** upload/feedback: the form's fields (content, phone, email …) kept in "oldFeedbacks". */
    static Object feedback(Call call) throws Exception {
        Matcher part = PART.matcher(new String(call.raw, StandardCharsets.UTF_8));
        JsonObject feedback = new JsonObject();
        while (part.find()) {
            feedback.addProperty(part.group(1), part.group(2));
        }
        String content = StandInData.text(feedback, "content");
        if (content == null || content.isEmpty()) {
            return OldAnswer.fail("9001", "请输入反馈内容");
        }
        feedback.addProperty("createTime", OldData.now());
        synchronized (call.data) {
            call.data.list("oldFeedbacks").add(feedback);
        }
        return OldAnswer.ok(null);
    }

    private static Reply.Raw ok(JsonObject fields) {
        JsonObject answer = new JsonObject();
        answer.add("head", head("0000", "成功"));
        answer.add("body", fields == null ? new JsonObject() : fields);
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

    private static int number(String text, int fallback) {
        try {
            return Math.max(1, Integer.parseInt(text));
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
