package stub.server.old;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * The older train notices (train/, NetTicket getTrainParam), from the data file's contents:
 * notification.list (the NOTICE contents, newest first, paged by "pageNum"/"pageSize", NoticeListResult),
 * notification.get (the content whose code is "key", NoticeResult) and notification.protocolList (the
 * PROTOCOL contents, AgreementResult).
 */
final class Notifications implements Handler {

    enum Kind { LIST, GET, PROTOCOLS }

    private final Kind kind;

    Notifications(Kind kind) {
        this.kind = kind;
    }

    @Override
    public Object handle(Call call) throws Exception {
        if (kind == Kind.GET) {
            JsonObject content = call.data.find("contents", "code", call.require("key"));
            if (content == null) {
                throw new ApiError("4004", "公告不存在");
            }
            return OldAnswer.ok(notice(content));
        }
        String type = kind == Kind.LIST ? "NOTICE" : "PROTOCOL";
        List<JsonObject> found = call.data.filter("contents", c -> type.equals(StandInData.text(c, "type")));
        found.sort((a, b) -> (StandInData.text(b, "date") + StandInData.text(b, "time"))
                .compareTo(StandInData.text(a, "date") + StandInData.text(a, "time")));
        int size = number(call.param("pageSize"), found.size());
        int page = number(call.param("pageNum"), 1);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < found.size() && i < page * size; i++) {
            list.add(notice(found.get(i)));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("total", String.valueOf(found.size()));
        answer.addProperty("pageNum", String.valueOf(page));
        answer.addProperty("pageSize", String.valueOf(size));
        answer.addProperty("pages", String.valueOf((found.size() + size - 1) / size));
        answer.add("list", list);
        return OldAnswer.ok(answer);
    }

    private static int number(String text, int otherwise) {
        try {
            int value = Integer.parseInt(text);
            return value > 0 ? value : otherwise;
        } catch (NumberFormatException | NullPointerException e) {
            return otherwise;
        }
    }

    private static JsonObject notice(JsonObject content) {
        JsonObject notice = new JsonObject();
        String when = StandInData.text(content, "date") + " " + StandInData.text(content, "time");
        notice.addProperty("code", StandInData.text(content, "code"));
        notice.addProperty("title", StandInData.text(content, "title"));
        notice.addProperty("content", StandInData.text(content, "content"));
        notice.addProperty("contentAbstract", StandInData.text(content, "title"));
        notice.addProperty("author", "");
        notice.addProperty("htmlUrl", OldData.contentPage(content));
        notice.addProperty("createdAt", when);
        notice.addProperty("publicAt", when);
        return notice;
    }
}
