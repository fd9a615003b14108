package stub.server.car2;

import com.google.gson.JsonObject;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * Intercity price (query_price, "productNo" and the up / down points): the shift's seat price; a service package
 * of the line ("servicePackageNo") adds its price. Answer PriceInfo (per seat).
 */
final class QueryPrice implements Handler {

    @Override
    public Object handle(Call call) throws ApiError {
        String productNo = call.require("productNo");
        JsonObject line = Car2Store.lineOfProduct(call, productNo);
        JsonObject s = Car2Store.shift(call, productNo);
        double price = Car2Store.number(StandInData.text(s, "price"));
        double packagePrice = 0;
        String packageNo = call.param("servicePackageNo");
        if (packageNo != null && !packageNo.isEmpty() && line.has("servicePackagePrice")) {
            packagePrice = line.get("servicePackagePrice").getAsDouble();
        }
        JsonObject p = new JsonObject();
        p.addProperty("price", Car2Store.money(price));
        p.addProperty("fullPrice", Car2Store.money(price));
        p.addProperty("basePrice", Car2Store.money(price));
        p.addProperty("farPrice", 0);
        p.addProperty("serviceFee", 0);
        p.addProperty("packagePrice", packagePrice);
        p.addProperty("seatNum", String.valueOf(Car2Store.freeSeats(s)));
        return p;
    }
}
