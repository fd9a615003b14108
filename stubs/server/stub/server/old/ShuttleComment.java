package stub.server.old;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * common/comment (NetShuttle sends these there): placeOrder, a shuttle booking of the signed-in user
 * kept in "shuttleOrders" (state "pay": waiting for a car); getLabels, the comment labels of the data
 * object "shuttleLabels"; execComment, the comment of a completed order kept in "shuttleComments";
 * getCommentRecord, the comments of an order ("orderIds" is its productNum).
 */
final class ShuttleComment implements Handler {
    @Override
    public Object handle(Call call) throws Exception {
        String op = ShuttleAnswer.operation(call);
        JsonObject body = ShuttleAnswer.body(call);
        try {
            if ("getLabels".equals(op)) {
                JsonObject labels = call.data.object("shuttleLabels");
                JsonObject answer = new JsonObject();
                answer.add("labelInfo", labels);
                answer.add("isMsg", labels.get("isMsg"));
                return ShuttleAnswer.ok(answer);
            }
            JsonObject user = ShuttleAnswer.user(call);
            String userNo = StandInData.text(user, "userNo");
            if ("placeOrder".equals(op)) {
                return ShuttleAnswer.ok(place(call, body, user));
            }
            if ("getCommentRecord".equals(op)) {
                JsonObject answer = new JsonObject();
                answer.add("data", comments(call, own(call, userNo, StandInData.text(body, "orderIds"))));
                return ShuttleAnswer.ok(answer);
            }
            if ("execComment".equals(op)) {
                for (JsonElement item : body.getAsJsonArray("commentInfo")) {
                    JsonObject comment = item.getAsJsonObject();
                    JsonObject order = own(call, userNo, StandInData.text(comment, "orderIds"));
                    if (!"completed".equals(StandInData.text(order, "state"))) {
                        throw new ApiError("S201", "行程结束后才能评价");
                    }
                    if (comments(call, order).size() > 0) {
                        throw new ApiError("S201", "该订单已评价");
                    }
                    int level = Integer.parseInt(StandInData.text(comment, "level"));
                    if (level < 1 || level > 5) {
                        throw new ApiError("S201", "请选择评分");
                    }
                    JsonObject kept = new JsonObject();
                    kept.addProperty("productNum", StandInData.text(order, "productNum"));
                    kept.addProperty("userNo", userNo);
                    kept.addProperty("level", String.valueOf(level));
                    kept.addProperty("labels", StandInData.text(comment, "labels"));
                    kept.addProperty("content", StandInData.text(comment, "content"));
                    kept.addProperty("createTime", OldData.now());
                    synchronized (call.data) {
                        call.data.list("shuttleComments").add(kept);
                    }
                }
                return ShuttleAnswer.ok(null);
            }
        } catch (ApiError e) {
            return ShuttleAnswer.fail(e.code, e.getMessage());
        }
        return ShuttleAnswer.fail("S405", "stand-in: no shuttle operation " + op);
    }

    /** The user's order of a productNum. */
    private static JsonObject own(Call call, String userNo, String productNum) throws ApiError {
        JsonObject order = call.data.find("shuttleOrders", "productNum", productNum);
        if (order == null || !userNo.equals(StandInData.text(order, "userNo"))) {
            throw new ApiError("S404", "订单不存在");
        }
        return order;
    }

    /** The comments kept for an order (content, level, labels). */
    static JsonArray comments(Call call, JsonObject order) {
        JsonArray list = new JsonArray();
        String productNum = StandInData.text(order, "productNum");
        for (JsonObject comment : call.data.filter("shuttleComments", c -> productNum.equals(StandInData.text(c, "productNum")))) {
            list.add(comment.deepCopy());
        }
        return list;
    }

    /** placeOrder: both points within an open city, a use time to come; the price is computed from the points. */
    private static JsonObject place(Call call, JsonObject body, JsonObject user) throws ApiError {
        JsonObject order = new JsonObject();
        for (String field : new String[]{"startPlace", "startLat", "startLon", "endPlace", "endLat", "endLon", "personNum", "useTime", "phone"}) {
            String value = StandInData.text(body, field);
            if (value == null || value.isEmpty()) {
                throw new ApiError("S201", "缺少参数: " + field);
            }
        }
        JsonObject from = ShuttleCharging.point(StandInData.text(body, "startLat"), StandInData.text(body, "startLon"));
        JsonObject to = ShuttleCharging.point(StandInData.text(body, "endLat"), StandInData.text(body, "endLon"));
        if (!ShuttleCity.served(call, from) || !ShuttleCity.served(call, to)) {
            throw new ApiError("S201", "所选地点不在服务范围");
        }
        if (!LocalDateTime.parse(StandInData.text(body, "useTime"), OldData.TIME).isAfter(LocalDateTime.now())) {
            throw new ApiError("S201", "用车时间已过，请重新选择");
        }
        String number = String.valueOf(System.currentTimeMillis() % 100000000L);
        order.addProperty("productNum", "SH" + number);
        order.addProperty("orderId", "SO" + number);
        order.addProperty("userNo", StandInData.text(user, "userNo"));
        order.addProperty("state", "pay");
        order.addProperty("startPlace", StandInData.text(body, "startPlace"));
        order.add("startLat", from.get("lat"));
        order.add("startLng", from.get("lng"));
        order.addProperty("endPlace", StandInData.text(body, "endPlace"));
        order.add("endLat", to.get("lat"));
        order.add("endLng", to.get("lng"));
        order.addProperty("numbers", StandInData.text(body, "personNum"));
        order.addProperty("carpool", "0");
        order.addProperty("useCarTime", StandInData.text(body, "useTime"));
        order.addProperty("phone", StandInData.text(body, "phone"));
        order.addProperty("contactPerson", StandInData.text(user, "realName"));
        order.addProperty("createTime", OldData.now());
        synchronized (call.data) {
            call.data.list("shuttleOrders").add(order);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("orderId", StandInData.text(order, "orderId"));
        return answer;
    }
}
