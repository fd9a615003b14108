package stub.server.car;

import com.google.gson.JsonObject;

import stub.server.ApiError;
import stub.server.Call;

/**
 * Stand-in backend, car hailing: the control call that plays the driver's (and the payment's) side in runs and
 * tests — path stand-in/car/driver, JSON body {orderNo, action}:
 * accept (a driver of "carDrivers" takes the placed order: PICK_UP / DISPATCHED), arrive (at the pick-up point:
 * PICK_UP_ED), start (DRIVING), finish (COMPLETE / SERVICE_COMPLETED, to be paid), pay (COMPLETE / COMPLETE),
 * cancel (the driver cancels: DRIVER_REVOKED / REVOKED). An action that does not fit the order's state gets code
 * "2004". Answer: the order detail.
 */
final class CarDriver implements stub.server.Handler {

    @Override
    public Object handle(Call call) throws ApiError {
        JsonObject order = CarStore.requireOrder(call);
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
                    set(order, "PICK_UP_ED", "DISPATCHED");
                    break;
                case "start":
                    need(state.equals("PICK_UP") || state.equals("PICK_UP_ED"), action);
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
