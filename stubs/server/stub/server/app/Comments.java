package stub.server.app;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * Stand-in backend, the trip evaluation (gateway/comment): getTemplate answers the data file's "commentTemplates"
 * entry of "templateNo" (CommentInfo); saveComment keeps the user's comment of an order in "comments" (orderNo,
 * userNo, templateNo, phone, bizType, rateTargetNo, commentDimensionList [{id, star, labels}]); getUserCommentContent
 * answers the kept comment of "orderNo" on its template's entries (CommentedInfo: items {code, title, questions
 * STAR value = star, LABEL value = labels joined by "," and the labels as options [{name}]}).
 */
final class Comments {

    private Comments() {
    }

    static JsonObject template(Call call, String templateNo) throws ApiError {
        JsonObject template = call.data.find("commentTemplates", "templateNo", templateNo);
        if (template == null) {
            throw new ApiError("4004", "评价模板不存在");
        }
        return template;
    }

    static final class Template implements Handler {
        @Override
        public Object handle(Call call) throws ApiError {
            return template(call, call.require("templateNo")).deepCopy();
        }
    }

    static final class Save implements Handler {
        @Override
        public Object handle(Call call) throws ApiError {
            JsonObject comment = new JsonObject();
            comment.addProperty("orderNo", call.require("orderNo"));
            comment.addProperty("templateNo", template(call, call.require("templateNo")).get("templateNo").getAsString());
            JsonObject user = call.data.userByToken(call.param("userNo"));
            comment.addProperty("userNo", user == null ? null : StandInData.text(user, "userNo"));
            for (String field : new String[]{"phone", "bizType", "rateTargetNo", "sourceType", "isAnonymity"}) {
                comment.addProperty(field, call.param(field));
            }
            JsonElement dimensions = call.bodyObject().get("commentDimensionList");
            comment.add("commentDimensionList", dimensions != null && dimensions.isJsonArray() ? dimensions : new JsonArray());
            synchronized (call.data) {
                call.data.list("comments").add(comment);
            }
            return null;
        }
    }

    static final class Content implements Handler {
        @Override
        public Object handle(Call call) throws ApiError {
            JsonObject comment = call.data.find("comments", "orderNo", call.require("orderNo"));
            if (comment == null) {
                throw new ApiError("4004", "暂无评价");
            }
            JsonArray items = new JsonArray();
            for (JsonElement e : template(call, StandInData.text(comment, "templateNo")).getAsJsonArray("entries")) {
                JsonObject entry = e.getAsJsonObject();
                JsonObject given = null;
                for (JsonElement d : comment.getAsJsonArray("commentDimensionList")) {
                    if (StandInData.text(entry, "id").equals(StandInData.text(d.getAsJsonObject(), "id"))) {
                        given = d.getAsJsonObject();
                    }
                }
                JsonArray questions = new JsonArray();
                JsonObject star = new JsonObject();
                star.addProperty("type", "STAR");
                star.addProperty("value", given == null ? "0" : StandInData.text(given, "star"));
                questions.add(star);
                JsonObject labels = new JsonObject();
                labels.addProperty("type", "LABEL");
                StringBuilder text = new StringBuilder();
                JsonArray options = new JsonArray();
                if (given != null && given.get("labels") != null && given.get("labels").isJsonArray()) {
                    for (JsonElement label : given.getAsJsonArray("labels")) {
                        text.append(text.length() == 0 ? "" : ",").append(label.getAsString());
                        JsonObject option = new JsonObject();
                        option.addProperty("name", label.getAsString());
                        options.add(option);
                    }
                }
                labels.addProperty("value", text.toString());
                labels.add("options", options);
                questions.add(labels);
                JsonObject item = new JsonObject();
                item.addProperty("code", StandInData.text(entry, "id"));
                item.addProperty("title", StandInData.text(entry, "title"));
                item.add("questions", questions);
                items.add(item);
            }
            JsonObject info = new JsonObject();
            info.add("items", items);
            return info;
        }
    }
}
