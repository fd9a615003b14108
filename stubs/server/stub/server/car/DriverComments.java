package stub.server.car;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.StandInData;

/**
 * Stand-in backend, car hailing (host gateway/comment): what passengers said of a driver (rateTargetPhone), from
 * the data file's "carDriverComments" ({rateTargetPhone, time, tagList [{type STAR, value} | {type LABEL, text}]}).
 * getTargetCommentOverview: StarRating {drivingComment, score (the driver's "score" of "carDrivers"), labels and
 * values (each label and how often it was given)}; pageContentSoreInfo (pageNum, pageSize): ContentScoreInfo {list}.
 */
final class DriverComments {

    private DriverComments() {
    }

    static List<JsonObject> of(Call call) throws ApiError {
        String phone = call.require("rateTargetPhone");
        return call.data.filter("carDriverComments", c -> phone.equals(StandInData.text(c, "rateTargetPhone")));
    }

    static final class Overview implements stub.server.Handler {
        @Override
        public Object handle(Call call) throws ApiError {
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (JsonObject comment : of(call)) {
                for (JsonElement tag : comment.getAsJsonArray("tagList")) {
                    JsonObject item = tag.getAsJsonObject();
                    if ("LABEL".equals(StandInData.text(item, "type"))) counts.merge(StandInData.text(item, "text"), 1, Integer::sum);
                }
            }
            JsonObject driver = call.data.find("carDrivers", "driverPhone", call.param("rateTargetPhone"));
            JsonObject rating = new JsonObject();
            rating.addProperty("score", driver == null ? "" : StandInData.text(driver, "score"));
            rating.addProperty("drivingComment", counts.isEmpty() ? "暂无评价" : "乘客好评：" + counts.keySet().iterator().next());
            JsonArray labels = new JsonArray();
            JsonArray values = new JsonArray();
            for (Map.Entry<String, Integer> entry : counts.entrySet()) {
                labels.add(entry.getKey());
                values.add(String.valueOf(entry.getValue()));
            }
            rating.add("labels", labels);
            rating.add("values", values);
            return rating;
        }
    }

    static final class Page implements stub.server.Handler {
        @Override
        public Object handle(Call call) throws ApiError {
            List<JsonObject> comments = of(call);
            int page = (int) Math.max(1, CarStore.number(call.param("pageNum")));
            int size = (int) Math.max(1, CarStore.number(call.param("pageSize")));
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(comments.size(), page * size); i++) {
                JsonObject item = new JsonObject();
                item.addProperty("time", StandInData.text(comments.get(i), "time"));
                item.add("tagList", comments.get(i).get("tagList").deepCopy());
                list.add(item);
            }
            JsonObject result = new JsonObject();
            result.add("list", list);
            return result;
        }
    }
}
