package stub.server.car;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import stub.server.Call;
import stub.server.Reply;
import stub.server.StandInData;

/**
 * Stand-in backend, map web service ws/tls/v1/lbs/nearby (the nearby-car preview of the hailing home, see
 * com.tencent.map.carpreview.PreviewMapManager): the drivers of "carDrivers" (each at its "lat"/"lng") within
 * "radius" metres of "lat"/"lng", nearest first, at most "num"; a driver on a running order is not free and not
 * shown. Answers {"status":0,"message":"","result":{"drivers":[{id, type (the car type), locations [{lat, lng}]}]}};
 * a request without a position gets status 310.
 */
final class NearbyCars implements stub.server.Handler {

    @Override
    public Object handle(Call call) {
        JsonObject answer = new JsonObject();
        String latText = call.param("lat");
        String lngText = call.param("lng");
        if (latText == null || lngText == null) {
            answer.addProperty("status", 310);
            answer.addProperty("message", "请求参数信息有误");
            return new Reply.Raw(answer);
        }
        double lat = CarStore.number(latText);
        double lng = CarStore.number(lngText);
        double radius = CarStore.number(call.param("radius"));
        int num = (int) CarStore.number(call.param("num"));
        List<JsonObject> busy = new ArrayList<>();
        for (JsonObject order : CarStore.orders(null)) {
            if (CarStore.isRunning(order) && OrderViews.hasDriver(order)) busy.add(order.getAsJsonObject("driver"));
        }
        List<JsonObject> free = new ArrayList<>();
        for (JsonObject driver : call.data.filter("carDrivers", d -> d.has("lat") && d.has("lng"))) {
            boolean onTrip = false;
            for (JsonObject taken : busy) {
                onTrip |= StandInData.text(driver, "driverPhone").equals(StandInData.text(taken, "driverPhone"));
            }
            if (!onTrip && (radius <= 0 || distance(driver, lat, lng) <= radius)) free.add(driver);
        }
        free.sort(Comparator.comparingDouble(d -> distance(d, lat, lng)));
        JsonArray drivers = new JsonArray();
        for (JsonObject driver : free) {
            if (num > 0 && drivers.size() >= num) break;
            JsonObject item = new JsonObject();
            item.addProperty("id", StandInData.text(driver, "carNo"));
            item.addProperty("type", StandInData.text(driver, "carType"));
            JsonArray locations = new JsonArray();
            JsonObject location = new JsonObject();
            location.add("lat", driver.get("lat"));
            location.add("lng", driver.get("lng"));
            locations.add(location);
            item.add("locations", locations);
            drivers.add(item);
        }
        JsonObject result = new JsonObject();
        result.add("drivers", drivers);
        answer.addProperty("status", 0);
        answer.addProperty("message", "");
        answer.add("result", result);
        return new Reply.Raw(answer);
    }

    private static double distance(JsonObject driver, double lat, double lng) {
        return CarStore.distance(driver.get("lat").getAsDouble(), driver.get("lng").getAsDouble(), lat, lng);
    }
}
