package stub.server.car;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.StandInData;

/**
 * Stand-in backend, car hailing: places an order (place). The order keeps both points with their address sources
 * (a help-old order may come with a start only: no end, priced at the start fare), the first chosen business
 * and its estimated price (as in inquiryMultipleRoute) and starts as placed (UNASSIGN / PLACED); answer PlaceResult
 * {orderNo, orderId, orderAmount, tradeType}. A passenger with an order still running gets code "0018".
 */
final class Place implements stub.server.Handler {

    @Override
    public Object handle(Call call) throws ApiError {
        String token = call.userToken();
        for (JsonObject running : CarStore.orders(token)) {
            if (CarStore.isRunning(running)) {
                throw new ApiError("0018", "您有进行中的订单");
            }
        }
        double fromLat = CarStore.number(call.require("fromLat"));
        double fromLng = CarStore.number(call.require("fromLng"));
        boolean hasEnd = call.param("toLat") != null || !"1".equals(call.param("helpOlded"));
        double toLat = hasEnd ? CarStore.number(call.require("toLat")) : fromLat;
        double toLng = hasEnd ? CarStore.number(call.require("toLng")) : fromLng;
        String cityNo = call.param("fromCityNo");
        JsonObject biz = chosenBusiness(call, cityNo);
        if (biz == null) {
            throw new ApiError("2002", "请选择车型");
        }
        double metres = CarStore.distance(fromLat, fromLng, toLat, toLng) * 1.3;
        double seconds = metres / CarStore.SPEED;
        double amount = CarStore.price(biz, metres, seconds);

        JsonObject order = CarStore.newOrder(token);
        order.addProperty("cityNo", cityNo);
        order.addProperty("startAddress", call.param("fromAddress"));
        order.addProperty("startLat", fromLat);
        order.addProperty("startLng", fromLng);
        order.addProperty("startAddressSource", call.param("fromAddressSource"));
        if (hasEnd) {
            order.addProperty("endAddress", call.param("toAddress"));
            order.addProperty("endLat", toLat);
            order.addProperty("endLng", toLng);
            order.addProperty("endAddressSource", call.param("toAddressSource"));
        }
        order.addProperty("bizNo", StandInData.text(biz, "bizNo"));
        order.addProperty("bizName", StandInData.text(biz, "bizName"));
        order.addProperty("distance", Math.round(metres));
        order.addProperty("duration", Math.round(seconds));
        order.addProperty("amount", amount);
        order.addProperty("contactPhone", call.param("contactPhone"));
        order.addProperty("reserved", "1".equals(call.param("reserved")));
        order.addProperty("orderType", "1".equals(call.param("helpOlded")) ? "HELP_OLD" : "NORMAL");

        JsonObject result = new JsonObject();
        result.addProperty("orderNo", StandInData.text(order, "orderNo"));
        result.addProperty("orderId", StandInData.text(order, "orderId"));
        result.addProperty("orderAmount", CarStore.text(amount));
        result.addProperty("tradeType", StandInData.text(biz, "bizNo"));
        return result;
    }

    /**
     * The first business of bizInfos ([{bizNo (sent under the key "bizNo" or ""), carpooled}]) that the data file
     * knows, else the first business of the city.
     */
    private static JsonObject chosenBusiness(Call call, String cityNo) {
        JsonElement infos = call.bodyObject().get("bizInfos");
        if (infos != null && infos.isJsonArray()) {
            for (JsonElement item : infos.getAsJsonArray()) {
                if (!item.isJsonObject()) continue;
                for (Map.Entry<String, JsonElement> field : item.getAsJsonObject().entrySet()) {
                    if ("carpooled".equals(field.getKey()) || !field.getValue().isJsonPrimitive()) continue;
                    JsonObject biz = CarStore.business(call.data, field.getValue().getAsString());
                    if (biz != null) return biz;
                }
            }
        }
        java.util.List<JsonObject> bizs = CarStore.businesses(call.data, cityNo);
        return bizs.isEmpty() ? null : bizs.get(0);
    }
}
