package stub.server.base;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * Stand-in backend, op findContentListByLimit (gateway/content): one page (pageNum from 1, pageSize) of the data
 * file's "contents" of the request's type (NOTICE / PROTOCOL; all when none), as ContentItem (list of NoticeInfo:
 * code, title, content, date, time …).
 */
public class FindContentListByLimit implements Handler {

    @Override
    public Object handle(Call call) {
        String type = call.param("type");
        int pageNum = number(call.param("pageNum"), 1);
        int pageSize = number(call.param("pageSize"), 10);
        List<JsonObject> found = call.data.filter("contents",
                c -> type == null || type.isEmpty() || type.equalsIgnoreCase(StandInData.text(c, "type")));
        JsonArray list = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < found.size() && i < pageNum * pageSize; i++) {
            list.add(found.get(i).deepCopy());
        }
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        return answer;
    }

    private static int number(String text, int fallback) {
        try {
            return text == null ? fallback : Math.max(1, Integer.parseInt(text));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
