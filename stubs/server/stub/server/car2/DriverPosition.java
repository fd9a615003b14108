package stub.server.car2;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * Intercity order's car on the map ("orderNo"): passengerPosition (List&lt;DriverLocation3&gt;: the dispatched car with
 * the order's pick-up and drop-off points, the pick-up point also as the passenger's point; empty before dispatch) and getOrderTicketDriverLocation (DriverLocation2:
 * the car's last position "lng,lat"; an error before dispatch).
 */
final class DriverPosition implements Handler {

    private final boolean driver;

    DriverPosition(boolean driver) {
        this.driver = driver;
    }

    @Override
    public Object handle(Call call) throws ApiError {
        JsonObject order = Car2Store.order(call.require("orderNo"));
        boolean dispatched = order.has("vehicleNo");
        if (driver) {
            if (!dispatched) {
                throw new ApiError("20023003", "订单尚未派车");
            }
            JsonObject d = new JsonObject();
            for (String f : new String[]{"vehicleNo", "driverName", "driverPhone", "coordinates"}) {
                d.addProperty(f, StandInData.text(order, f));
            }
            return d;
        }
        JsonArray cars = new JsonArray();
        if (dispatched) {
            JsonObject car = new JsonObject();
            car.addProperty("vehicleNo", StandInData.text(order, "vehicleNo"));
            car.addProperty("startLatitude", Car2Store.number(StandInData.text(order, "fromLatitude")));
            car.addProperty("startLongitude", Car2Store.number(StandInData.text(order, "fromLongitude")));
            car.addProperty("endLatitude", Car2Store.number(StandInData.text(order, "toLatitude")));
            car.addProperty("endLongitude", Car2Store.number(StandInData.text(order, "toLongitude")));
            for (String f : new String[]{"latitude", "marsLatitude"}) {
                car.addProperty(f, Car2Store.number(StandInData.text(order, "fromLatitude")));
            }
            for (String f : new String[]{"longitude", "marsLongitude"}) {
                car.addProperty(f, Car2Store.number(StandInData.text(order, "fromLongitude")));
            }
            cars.add(car);
        }
        return cars;
    }
}
