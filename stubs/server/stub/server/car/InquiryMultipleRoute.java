package stub.server.car;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.StandInData;

/**
 * Stand-in backend, car hailing: the price estimate of a trip (inquiryMultipleRoute): one route between the two
 * points (straight line, distance and time at 30 km/h) with the price of each business of the start city
 * (RoutePriceResult {routes:[{routeId, routePaths, businesses:[RouteBusinessInfo]}]}).
 */
final class InquiryMultipleRoute implements stub.server.Handler {

    @Override
    public Object handle(Call call) throws ApiError {
        double fromLat = CarStore.number(call.require("fromLat"));
        double fromLng = CarStore.number(call.require("fromLng"));
        double toLat = CarStore.number(call.require("toLat"));
        double toLng = CarStore.number(call.require("toLng"));
        double metres = CarStore.distance(fromLat, fromLng, toLat, toLng) * 1.3;
        double seconds = metres / CarStore.SPEED;
        boolean reserved = "1".equals(call.param("reserved"));

        JsonArray businesses = new JsonArray();
        List<JsonObject> bizs = CarStore.businesses(call.data, call.param("fromCityNo"));
        for (JsonObject biz : bizs) {
            double amount = CarStore.price(biz, metres, seconds);
            JsonObject info = new JsonObject();
            info.addProperty("bizNo", StandInData.text(biz, "bizNo"));
            info.addProperty("bizName", StandInData.text(biz, "bizName"));
            info.addProperty("bizDes", StandInData.text(biz, "bizDes"));
            info.addProperty("businessType", "ONLINE");
            info.addProperty("calcWay", "ONLINE");
            info.addProperty("preDisplayed", "1");
            info.addProperty("checked", StandInData.text(biz, "defaultChecked"));
            info.addProperty("carpooled", "n");
            info.addProperty("amount", CarStore.text(amount));
            info.addProperty("realAmount", CarStore.text(amount));
            info.addProperty("disAmount", "0");
            info.addProperty("basicAmount", CarStore.text(biz.get("basePrice").getAsDouble()));
            info.addProperty("mileage", CarStore.text(Math.round(metres)));
            info.addProperty("useTime", CarStore.text(Math.round(seconds)));
            info.addProperty("calcMileage", CarStore.text(Math.round(metres)));
            info.addProperty("calcUseTime", CarStore.text(Math.round(seconds)));
            info.addProperty("mileageAmount", CarStore.text(Math.round(biz.get("perKm").getAsDouble() * metres / 100.0) / 10.0));
            info.addProperty("useTimeAmount", CarStore.text(Math.round(biz.get("perMinute").getAsDouble() * seconds / 6.0) / 10.0));
            info.addProperty("serviceTime", reserved ? call.param("preTime") : CarStore.now());
            businesses.add(info);
        }
        JsonObject route = new JsonObject();
        route.addProperty("routeId", "R" + Math.abs((fromLat + "," + fromLng + "," + toLat + "," + toLng).hashCode()));
        route.add("routePaths", CarStore.path(fromLat, fromLng, toLat, toLng));
        route.add("businesses", businesses);
        route.addProperty("motorwayAmount", "0");
        JsonArray routes = new JsonArray();
        routes.add(route);
        JsonObject result = new JsonObject();
        result.add("routes", routes);
        return result;
    }
}
