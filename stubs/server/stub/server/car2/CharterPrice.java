package stub.server.car2;

import com.google.gson.JsonObject;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * Day charter price (query_price, "capacityNo", "useDays"): the provider's day price times the days; free
 * cancelling until "freeCancelMinutes" before, then "cancelFee". A provider with no free car answers NO_STOCK.
 * Answer CharterPriceResult.
 */
final class CharterPrice implements Handler {

    @Override
    public Object handle(Call call) throws ApiError {
        JsonObject item = CharterProducts.capacity(call, call.require("capacityNo"));
        if (item == null) {
            throw new ApiError("20023001", "包车产品不存在");
        }
        if (Car2Store.free(StandInData.text(item, "capacityNo"), Car2Store.integer(item, "stock"), 0) <= 0) {
            throw new ApiError(Car2Store.NO_STOCK, "所选车型已约满");
        }
        double days = Math.max(0.5, Car2Store.number(call.param("useDays")));
        JsonObject r = new JsonObject();
        r.addProperty("price", Car2Store.money(Car2Store.number(StandInData.text(item, "price")) * days));
        r.addProperty("freeCancelMinutes", 120);
        r.addProperty("cancelFee", StandInData.text(item, "cancelFee"));
        return r;
    }
}
