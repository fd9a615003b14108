package stub.server.car2;

import com.google.gson.JsonObject;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * Charter order (place, "capacityNo", "useDays", departure date / time / address, contact): a provider with no free
 * car answers NO_STOCK, an unpaid charter order of the user UNPAID_ORDER (its number in the body). The order starts
 * unpaid (PLACED). Answer CharterPlaceResult {orderNo, price}.
 */
final class CharterPlace implements Handler {

    @Override
    public Object handle(Call call) throws ApiError {
        String capacityNo = call.require("capacityNo");
        JsonObject item = CharterProducts.capacity(call, capacityNo);
        if (item == null) {
            throw new ApiError("20023001", "包车产品不存在");
        }
        Car2Store.checkNoUnpaid("CH", Car2Store.owner(call));
        if (Car2Store.free(capacityNo, Car2Store.integer(item, "stock"), 0) <= 0) {
            throw new ApiError(Car2Store.NO_STOCK, "所选车型已约满");
        }
        String useDays = call.param("useDays");
        double days = useDays == null || useDays.isEmpty() ? 1 : Math.max(0.5, Car2Store.number(useDays));
        JsonObject order = Car2Store.newOrder("CH", Car2Store.owner(call), capacityNo, 1);
        order.addProperty("amount", Car2Store.money(Car2Store.number(StandInData.text(item, "price")) * days));
        order.addProperty("charterProductNo", StandInData.text(item, "productNo"));
        order.addProperty("productType", CharterLine.line(call, StandInData.text(item, "productNo")) == null ? "DAY" : "LINE");
        order.addProperty("title", StandInData.text(item, "productName"));
        order.addProperty("packageName", StandInData.text(item, "name"));
        order.addProperty("cityName", StandInData.text(item, "cityName"));
        order.addProperty("address", Car2Store.nz(call.param("departureAddress")));
        order.addProperty("useTime", Car2Store.nz(call.param("departureDate")) + " " + Car2Store.nz(call.param("departureTime")));
        order.addProperty("departureDate", Car2Store.nz(call.param("departureDate")));
        order.addProperty("departureTime", Car2Store.nz(call.param("departureTime")));
        order.addProperty("useDays", Car2Store.money(days));
        order.addProperty("personNum", Car2Store.integer(item, "passengerNum") + "人");
        order.addProperty("passengerName", Car2Store.nz(call.param("contactName")));
        order.addProperty("passengerPhone", Car2Store.nz(call.param("contactPhone")));
        JsonObject r = new JsonObject();
        r.addProperty("orderNo", StandInData.text(order, "orderNo"));
        r.addProperty("price", StandInData.text(order, "amount"));
        return r;
    }
}
