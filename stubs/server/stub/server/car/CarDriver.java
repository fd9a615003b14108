package stub.server.car;

import com.google.gson.JsonObject;

import java.util.List;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.StandInData;

/**
 * Stand-in backend, car hailing: the control call that plays the driver's (and the payment's) side in runs and
 * tests — path stand-in/car/driver, JSON body {orderNo, action} (no orderNo: the newest order):
 * accept (a driver of "carDrivers" takes the placed order: PICK_UP / DISPATCHED), arrive (at the pick-up point:
 * PRE_DRIVER), start (DRIVING), finish (COMPLETE / SERVICE_COMPLETED, to be paid), pay (COMPLETE / COMPLETE),
 * cancel (the driver cancels: DRIVER_REVOKED / REVOKED), recommend (while the order waits, the platform offers a
 * car of "carDrivers" — recommendCar of the heartbeat — that the passenger confirms or refuses through
 * confirmRecommendCar). An action that does not fit the order's state gets code
 * "2004". Answer: the order detail.
 */
final class CarDriver implements stub.server.Handler {

    @Override
    public Object handle(Call call) throws ApiError {
        // no order number (a run driven from outside): the newest order
        List<JsonObject> orders = CarStore.orders(null);
        JsonObject order = call.param("orderNo") == null && !orders.isEmpty() ? orders.get(0) : CarStore.requireOrder(call);
        String action = call.require("action");
        synchronized (order) {
            String state = OrderViews.state(order);
            String status = OrderViews.status(order);
            switch (action) {
                case "accept":
                    need(state.equals("UNASSIGN"), action);
                    order.add("driver", CarStore.driver(call.data, CarStore.orders(null).indexOf(order)).deepCopy());
                    set(order, "PICK_UP", "DISPATCHED");
                    order.addProperty("acceptTime", CarStore.now());
                    break;
                case "arrive":
                    need(state.equals("PICK_UP"), action);
                    set(order, "PRE_DRIVER", "DISPATCHED");
                    break;
                case "start":
                    need(state.equals("PICK_UP") || state.equals("PRE_DRIVER"), action);
                    set(order, "DRIVING", "DISPATCHED");
                    order.addProperty("startTime", CarStore.now());
                    break;
                case "finish":
                    need(state.equals("DRIVING") || state.equals("ARRIVE"), action);
                    set(order, "COMPLETE", "SERVICE_COMPLETED");
                    order.addProperty("finishTime", CarStore.now());
                    break;
                case "pay":
                    need(status.equals("SERVICE_COMPLETED"), action);
                    set(order, "COMPLETE", "COMPLETE");
                    order.addProperty("payTime", CarStore.now());
                    break;
                case "recommend":
                    need(state.equals("UNASSIGN"), action);
                    order.add("recommendCar", recommendCar(order, CarStore.driver(call.data, CarStore.orders(null).indexOf(order))));
                    break;
                case "cancel":
                    need(CarStore.isRunning(order), action);
                    set(order, "DRIVER_REVOKED", "REVOKED");
                    order.addProperty("cancelTime", CarStore.now());
                    break;
                default:
                    throw new ApiError("9001", "未知的操作: " + action);
            }
        }
        return OrderViews.detail(order);
    }

    /** CarOrderInfo.RecommendCar: the driver's car, 800 m / 3 min away, to be answered within 30 s. */
    private static JsonObject recommendCar(JsonObject order, JsonObject driver) {
        JsonObject car = new JsonObject();
        car.addProperty("orderNo", StandInData.text(order, "orderNo"));
        car.addProperty("vehicleNo", StandInData.text(driver, "carNo"));
        car.addProperty("carModel", StandInData.text(driver, "carBrand") + StandInData.text(driver, "carModel"));
        car.addProperty("carDesc", StandInData.text(driver, "carColor"));
        car.addProperty("driverName", StandInData.text(driver, "driverName"));
        car.addProperty("driverPhone", StandInData.text(driver, "driverPhone"));
        car.addProperty("driverOrders", "128");
        car.addProperty("price", CarStore.text(order.get("amount").getAsDouble()));
        car.addProperty("distance", 800);
        car.addProperty("duration", 180);
        car.addProperty("countdown", 30);
        JsonObject level = new JsonObject();
        level.addProperty("levelNo", StandInData.text(order, "bizNo"));
        level.addProperty("levelName", StandInData.text(order, "bizName"));
        car.add("carLevel", level);
        car.add("driver", driver.deepCopy());
        return car;
    }

    private static void need(boolean ok, String action) throws ApiError {
        if (!ok) {
            throw new ApiError("2004", "当前状态不能" + action);
        }
    }

    private static void set(JsonObject order, String state, String status) {
        order.addProperty("orderState", state);
        order.addProperty("orderStatus", status);
    }
}
