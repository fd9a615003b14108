package stub.server.car;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import stub.server.StandInData;

/**
 * Stand-in backend, car hailing: the shapes an order is answered in — the order detail (OrderDetailResult), the
 * heartbeat state (CarOrderInfo), the running order of the home page (OnlineOrderInfo) and a row of the order list
 * (CarOrderEntities.CarOrderInfo).
 */
final class OrderViews {

    private OrderViews() {
    }

    static String state(JsonObject order) {
        return StandInData.text(order, "orderState");
    }

    static String status(JsonObject order) {
        return StandInData.text(order, "orderStatus");
    }

    /** NORMAL, or HELP_OLD for an order booked on the help-old page. */
    static String orderType(JsonObject order) {
        return order.has("orderType") ? StandInData.text(order, "orderType") : "NORMAL";
    }

    static boolean hasDriver(JsonObject order) {
        return order.has("driver");
    }

    /** OrderDetailResult. */
    static JsonObject detail(JsonObject order) {
        JsonObject d = new JsonObject();
        String orderNo = StandInData.text(order, "orderNo");
        d.addProperty("orderNo", orderNo);
        d.addProperty("orderId", StandInData.text(order, "orderId"));
        d.addProperty("bizNo", StandInData.text(order, "bizNo"));
        d.addProperty("bizName", StandInData.text(order, "bizName"));
        d.addProperty("businessType", "ONLINE");
        d.addProperty("orderType", orderType(order));
        d.addProperty("calcWay", "ONLINE");
        d.addProperty("payType", "ONLINE");
        d.addProperty("orderState", state(order));
        d.addProperty("orderStatus", status(order));
        d.addProperty("redispatchState", "NO_REDISPATCH");
        d.addProperty("confirmState", "NOT_REQUIRED");
        d.addProperty("tradeType", StandInData.text(order, "bizNo"));
        d.addProperty("tradeTypeNo", StandInData.text(order, "bizNo"));
        d.addProperty("tradeNo", orderNo);
        d.addProperty("locusId", orderNo);
        d.addProperty("cityNo", StandInData.text(order, "cityNo"));
        d.addProperty("startCityNo", StandInData.text(order, "cityNo"));
        d.addProperty("endCityNo", StandInData.text(order, "cityNo"));
        d.addProperty("regionCode", StandInData.text(order, "cityNo"));
        d.addProperty("startAddress", StandInData.text(order, "startAddress"));
        d.addProperty("startLat", order.get("startLat").getAsDouble());
        d.addProperty("startLng", order.get("startLng").getAsDouble());
        d.addProperty("startAddressSource", StandInData.text(order, "startAddressSource"));
        // a help-old order booked with a start only has no end
        if (order.has("endLat")) {
            d.addProperty("endAddress", StandInData.text(order, "endAddress"));
            d.addProperty("endLat", order.get("endLat").getAsDouble());
            d.addProperty("endLng", order.get("endLng").getAsDouble());
            d.addProperty("endAddressSource", StandInData.text(order, "endAddressSource"));
        }
        d.addProperty("distance", order.get("distance").getAsDouble());
        d.addProperty("duration", order.get("duration").getAsLong());
        d.addProperty("predictDistance", CarStore.text(order.get("distance").getAsDouble()));
        d.addProperty("predictDuration", order.get("duration").getAsLong());
        d.addProperty("orderTime", StandInData.text(order, "orderTime"));
        d.addProperty("reserved", order.get("reserved").getAsBoolean());
        double amount = order.get("amount").getAsDouble();
        boolean finished = "COMPLETE".equals(state(order));
        boolean paid = "COMPLETE".equals(status(order));
        d.addProperty("totalAmount", amount);
        // a cancel here charges no fee (CancelOrder's penalty is 0): nothing to pay
        boolean noCharge = order.has("cancelTime");
        d.addProperty("noCharge", noCharge);
        d.addProperty("payAmount", paid || noCharge ? 0 : amount);
        d.addProperty("cashPayAmount", amount);
        d.addProperty("price", CarStore.text(amount));
        d.addProperty("predictPrice", CarStore.text(amount));
        d.addProperty("realPrice", CarStore.text(amount));
        d.addProperty("settled", paid);
        d.addProperty("paid", paid);
        d.addProperty("servicePhone", "4000000000");
        d.addProperty("imEnabled", hasDriver(order) && CarStore.isRunning(order));
        d.addProperty("brandName", StandInData.text(order, "bizName"));
        // the trip evaluation: the template of car hailing, and whether the passenger has given one
        d.addProperty("templateNo", CarStore.COMMENT_TEMPLATE);
        d.addProperty("commented", stub.server.StandInServer.data().find("comments", "orderNo", orderNo) != null);
        d.addProperty("workTime", StandInData.text(order, "orderTime").substring(11, 16));
        d.addProperty("typeTime", order.get("reserved").getAsBoolean() ? "预约" : "实时");
        if (finished) {
            d.addProperty("tripStart", StandInData.text(order, "startAddress"));
            d.addProperty("tripEnd", StandInData.text(order, "endAddress"));
            d.addProperty("tripEndTime", StandInData.text(order, "finishTime"));
            d.addProperty("arrivalTime", StandInData.text(order, "finishTime"));
            d.addProperty("realDistance", CarStore.text(order.get("distance").getAsDouble()));
            d.addProperty("realDuration", order.get("duration").getAsLong());
        }
        if (order.has("startTime")) d.addProperty("departureTime", StandInData.text(order, "startTime"));
        if (hasDriver(order)) {
            JsonObject driver = order.getAsJsonObject("driver");
            d.addProperty("driverName", StandInData.text(driver, "driverName"));
            d.addProperty("driverPhone", StandInData.text(driver, "driverPhone"));
            // the numbers the help-old page calls the driver on, while picking up and during the trip
            d.addProperty("pickupPhone", StandInData.text(driver, "driverPhone"));
            d.addProperty("tripPhone", StandInData.text(driver, "driverPhone"));
            d.addProperty("ownerName", StandInData.text(driver, "driverName"));
            d.addProperty("driverOrderNum", String.valueOf(CarStore.ordersOf(driver)));
            d.addProperty("carNo", StandInData.text(driver, "carNo"));
            d.addProperty("carColor", StandInData.text(driver, "carColor"));
            d.addProperty("carBrand", StandInData.text(driver, "carBrand"));
            d.addProperty("carModel", StandInData.text(driver, "carModel"));
            d.addProperty("carTypeName", StandInData.text(order, "bizName"));
            // the home page's running-order bar: "title   subtitle   workTime·typeTime"
            d.addProperty("orderTitle", StandInData.text(driver, "driverName"));
            d.addProperty("orderSubtitle", StandInData.text(driver, "carNo"));
            JsonObject car = new JsonObject();
            car.addProperty("carType", StandInData.text(driver, "carType"));
            car.addProperty("carNo", StandInData.text(driver, "carNo"));
            car.addProperty("carColor", StandInData.text(driver, "carColor"));
            car.addProperty("carModel", StandInData.text(driver, "carModel"));
            d.add("carInfo", car);
        } else {
            JsonObject car = new JsonObject();
            car.addProperty("carType", "1");
            d.add("carInfo", car);
        }
        // the business the order calls, with its estimate (the waiting panel lists it with its price rule)
        JsonObject called = new JsonObject();
        called.addProperty("bizNo", StandInData.text(order, "bizNo"));
        called.addProperty("bizName", StandInData.text(order, "bizName"));
        called.addProperty("preAmount", CarStore.text(amount));
        JsonArray choiceBiz = new JsonArray();
        choiceBiz.add(called);
        // the estimate's other car types of the city: those added while waiting are called too, the rest are offered
        // to add (under the order's trade type, at the estimate's price of the order's trip)
        JsonArray appendBizInfo = new JsonArray();
        JsonArray appended = order.has("appendBiz") ? order.getAsJsonArray("appendBiz") : new JsonArray();
        for (JsonObject biz : CarStore.businesses(stub.server.StandInServer.data(), StandInData.text(order, "cityNo"))) {
            String bizNo = StandInData.text(biz, "bizNo");
            if (bizNo.equals(StandInData.text(order, "bizNo"))) continue;
            String price = CarStore.text(CarStore.price(biz, order.get("distance").getAsDouble(), order.get("duration").getAsDouble()));
            JsonObject other = new JsonObject();
            other.addProperty("bizNo", bizNo);
            other.addProperty("bizName", StandInData.text(biz, "bizName"));
            if (appended.contains(new com.google.gson.JsonPrimitive(bizNo))) {
                other.addProperty("preAmount", price);
                choiceBiz.add(other);
                continue;
            }
            other.addProperty("bizDes", StandInData.text(biz, "bizDes"));
            other.addProperty("chargeWay", StandInData.text(order, "bizNo"));
            other.addProperty("calcWay", "ONLINE");
            other.addProperty("preDisplayed", "1");
            other.addProperty("carpooled", "n");
            other.addProperty("amount", price);
            other.addProperty("realAmount", price);
            other.addProperty("disAmount", "0");
            appendBizInfo.add(other);
        }
        d.add("choiceBiz", choiceBiz);
        d.add("appendBizInfo", appendBizInfo);
        JsonObject provider = new JsonObject();
        provider.addProperty("providerNo", "P01");
        provider.addProperty("providerName", "出行网约车");
        d.add("providerInfo", provider);
        JsonArray flows = new JsonArray();
        addFlow(flows, "下单", StandInData.text(order, "orderTime"));
        if (order.has("acceptTime")) addFlow(flows, "司机接单", StandInData.text(order, "acceptTime"));
        if (order.has("startTime")) addFlow(flows, "开始行程", StandInData.text(order, "startTime"));
        if (order.has("finishTime")) addFlow(flows, "行程结束", StandInData.text(order, "finishTime"));
        if (order.has("cancelTime")) addFlow(flows, "订单取消", StandInData.text(order, "cancelTime"));
        d.add("flowList", flows);
        return d;
    }

    private static void addFlow(JsonArray flows, String title, String time) {
        JsonObject flow = new JsonObject();
        flow.addProperty("flowTitle", title);
        flow.addProperty("flowTime", time);
        flows.add(flow);
    }

    /** CarOrderInfo (heartbeat). */
    static JsonObject heartbeat(JsonObject order) {
        JsonObject h = new JsonObject();
        h.addProperty("orderNo", StandInData.text(order, "orderNo"));
        h.addProperty("orderState", state(order));
        h.addProperty("orderStatus", status(order));
        h.addProperty("redispatchState", "NO_REDISPATCH");
        h.addProperty("confirmState", "NOT_REQUIRED");
        h.addProperty("orderPrice", CarStore.text(order.get("amount").getAsDouble()));
        h.addProperty("totalPrice", CarStore.text(order.get("amount").getAsDouble()));
        h.addProperty("cancelInfo", "DRIVER_REVOKED".equals(state(order)));
        h.addProperty("imCount", 0);
        h.addProperty("imEnabled", hasDriver(order));
        h.addProperty("outSideRobbed", false);
        h.addProperty("carpool", false);
        h.addProperty("fastTrip", false);
        if (order.has("recommendCar")) {
            JsonObject car = order.getAsJsonObject("recommendCar").deepCopy();
            car.remove("driver");
            h.add("recommendCar", car);
        }
        return h;
    }

    /** OnlineOrderInfo (running order of the home page). */
    static JsonObject running(JsonObject order) {
        JsonObject r = new JsonObject();
        r.addProperty("orderNo", StandInData.text(order, "orderNo"));
        r.addProperty("orderStatus", status(order));
        r.addProperty("orderState", state(order));
        r.addProperty("serviceStatus", state(order));
        r.addProperty("orderType", orderType(order));
        r.addProperty("payType", "ONLINE");
        return r;
    }

    /** CarOrderEntities.CarOrderInfo (a row of the order list). */
    static JsonObject listItem(JsonObject order) {
        JsonObject i = new JsonObject();
        i.addProperty("id", StandInData.text(order, "orderNo"));
        i.addProperty("orderNo", StandInData.text(order, "orderNo"));
        i.addProperty("bizCode", StandInData.text(order, "bizNo"));
        i.addProperty("category", "ONLINE");
        i.addProperty("typeName", StandInData.text(order, "bizName"));
        i.addProperty("orderStatus", status(order));
        i.addProperty("orderState", state(order));
        i.addProperty("dispatchState", "NO_REDISPATCH");
        i.addProperty("reserve", order.get("reserved").getAsBoolean() ? "1" : "0");
        i.addProperty("createTime", StandInData.text(order, "orderTime"));
        i.addProperty("startAddress", StandInData.text(order, "startAddress"));
        i.addProperty("endAddress", StandInData.text(order, "endAddress"));
        double amount = order.get("amount").getAsDouble();
        i.addProperty("totalPrice", CarStore.text(amount));
        i.addProperty("orderPrice", CarStore.text(amount));
        i.addProperty("payPrice", "COMPLETE".equals(status(order)) ? 0 : amount);
        i.addProperty("tradeType", StandInData.text(order, "bizNo"));
        i.addProperty("runningType", "NORMAL");
        i.addProperty("runningMode", state(order));
        return i;
    }
}
