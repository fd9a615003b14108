package stub.server.car;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.StandInData;

/**
 * Stand-in backend, car hailing: the passenger's chat with the driver, by templates (no free text).
 * getImTemplateList (orderNo): the data file's "carImTemplates" [{templateNo, content}];
 * sendImMsg (orderNo, templateNo): appends the template's text to the order's messages (sender "passenger") and
 * answers the message {msgNo, content, createTime, sender, itemType};
 * getImMsgList (orderNo, createTime, befored, limit): the messages after (befored 0) or before (befored 1) the
 * message(s) with that createTime, all of them when createTime is empty, at most limit: {list, unreadCount}.
 */
final class ImChat {

    private ImChat() {
    }

    static JsonArray messages(JsonObject order) {
        if (!order.has("messages")) order.add("messages", new JsonArray());
        return order.getAsJsonArray("messages");
    }

    static final class Templates implements stub.server.Handler {
        @Override
        public Object handle(Call call) throws ApiError {
            CarStore.requireOrder(call);
            return call.data.list("carImTemplates");
        }
    }

    static final class Send implements stub.server.Handler {
        @Override
        public Object handle(Call call) throws ApiError {
            JsonObject order = CarStore.requireOrder(call);
            JsonObject template = call.data.find("carImTemplates", "templateNo", call.require("templateNo"));
            if (template == null) {
                throw new ApiError("2007", "消息模板不存在");
            }
            JsonObject message = new JsonObject();
            synchronized (order) {
                JsonArray messages = messages(order);
                message.addProperty("msgNo", StandInData.text(order, "orderNo") + "-" + (messages.size() + 1));
                message.addProperty("content", StandInData.text(template, "content"));
                message.addProperty("createTime", CarStore.now());
                message.addProperty("sender", "passenger");
                message.addProperty("itemType", 1);
                messages.add(message);
            }
            return message;
        }
    }

    static final class Messages implements stub.server.Handler {
        @Override
        public Object handle(Call call) throws ApiError {
            JsonObject order = CarStore.requireOrder(call);
            String createTime = call.param("createTime");
            boolean before = "1".equals(call.param("befored"));
            int limit = (int) CarStore.number(call.param("limit"));
            if (limit <= 0) limit = 20;
            JsonArray list = new JsonArray();
            synchronized (order) {
                JsonArray messages = messages(order);
                int from = 0;
                int to = messages.size();
                if (createTime != null && !createTime.isEmpty()) {
                    int first = -1;
                    int last = -1;
                    for (int i = 0; i < messages.size(); i++) {
                        if (createTime.equals(StandInData.text(messages.get(i).getAsJsonObject(), "createTime"))) {
                            if (first < 0) first = i;
                            last = i;
                        }
                    }
                    if (before) to = first < 0 ? 0 : first;
                    else from = last < 0 ? messages.size() : last + 1;
                }
                if (before) from = Math.max(from, to - limit);
                else to = Math.min(to, from + limit);
                for (int i = from; i < to; i++) {
                    JsonElement item = messages.get(i);
                    list.add(item.deepCopy());
                }
            }
            JsonObject result = new JsonObject();
            result.add("list", list);
            result.addProperty("unreadCount", 0);
            return result;
        }
    }
}
