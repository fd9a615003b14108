package stub.server.car2;

import com.google.gson.JsonObject;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * Control call stand-in/car2/dispatch (path only, JSON body {"orderNo", "vehicleNo", "driverName", "driverPhone",
 * "coordinates": "lng,lat"}): the dispatcher puts a car on a paid intercity order, and the car's last reported
 * position; only a test's own call sends it.
 */
final class Car2Dispatch implements Handler {
    @Override
    public Object handle(Call call) throws ApiError {
        JsonObject order = Car2Store.order(call.require("orderNo"));
        synchronized (Car2Store.class) {
            if (!"MADE".equals(StandInData.text(order, "state"))) {
                throw new ApiError("20023003", "订单当前状态不能派车");
            }
            for (String f : new String[]{"vehicleNo", "driverName", "driverPhone", "coordinates"}) {
                order.addProperty(f, Car2Store.nz(call.param(f)));
            }
            order.addProperty("dispatchNo", "DP" + StandInData.text(order, "orderNo"));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("dispatchNo", StandInData.text(order, "dispatchNo"));
        return answer;
    }
}
