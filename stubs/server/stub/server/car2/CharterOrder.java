package stub.server.car2;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * Charter orders: detail ("orderNo", IntercityDetail; startTime / endTime are now and the pay deadline), state
 * (presently, CharterOrderStateResult) and cancel ("orderNo": an unpaid order becomes REVOKED and frees its car).
 */
final class CharterOrder implements Handler {

    enum Op { DETAIL, STATE, CANCEL }

    private final Op op;

    CharterOrder(Op op) {
        this.op = op;
    }

    @Override
    public Object handle(Call call) throws ApiError {
        JsonObject order = Car2Store.order(call.require("orderNo"));
        String state = StandInData.text(order, "state");
        if (op == Op.CANCEL) {
            if (!"PLACED".equals(state)) {
                throw new ApiError("20023003", "订单当前状态不能取消");
            }
            order.addProperty("state", "REVOKED");
            return new JsonObject();
        }
        if (op == Op.STATE) {
            JsonObject r = new JsonObject();
            r.addProperty("orderNo", StandInData.text(order, "orderNo"));
            r.addProperty("orderStatus", state);
            r.addProperty("price", StandInData.text(order, "amount"));
            return r;
        }
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        Calendar now = Calendar.getInstance();
        JsonObject d = new JsonObject();
        for (String k : new String[]{"orderNo", "title", "packageName", "cityName", "address", "useTime",
                "passengerName", "passengerPhone"}) {
            d.addProperty(k, StandInData.text(order, k));
        }
        d.addProperty("orderStatus", state);
        d.addProperty("productType", "DAY");
        d.addProperty("createTime", StandInData.text(order, "placeTime"));
        d.addProperty("price", StandInData.text(order, "amount"));
        d.addProperty("payAmount", StandInData.text(order, "amount"));
        d.addProperty("cancelable", "PLACED".equals(state) ? "1" : "0");
        d.addProperty("startTime", f.format(now.getTime()));
        now.add(Calendar.MINUTE, 15);
        d.addProperty("endTime", f.format(now.getTime()));
        d.add("items", new JsonArray());
        return d;
    }
}
