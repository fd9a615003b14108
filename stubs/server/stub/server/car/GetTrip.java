package stub.server.car;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import stub.server.Call;
import stub.server.StandInData;

/**
 * Stand-in backend, car hailing: how long the user's newest order still waiting for a car has been looking for one
 * (getTrip, no parameters: the help-old waiting page's timer): TpTripResult {orderNo, carpoolId, findSeconds,
 * orders}; without such an order findSeconds is 0 and orderNo is absent.
 */
final class GetTrip implements stub.server.Handler {

    @Override
    public Object handle(Call call) {
        JsonObject result = new JsonObject();
        int seconds = 0;
        for (JsonObject order : CarStore.orders(call.userToken())) {
            if ("UNASSIGN".equals(OrderViews.state(order))) {
                result.addProperty("orderNo", StandInData.text(order, "orderNo"));
                try {
                    long placed = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(StandInData.text(order, "orderTime")).getTime();
                    seconds = (int) Math.max(0, (System.currentTimeMillis() - placed) / 1000);
                } catch (ParseException e) {
                    seconds = 0;
                }
                break;
            }
        }
        result.addProperty("carpoolId", "");
        result.addProperty("findSeconds", seconds);
        result.add("orders", new JsonArray());
        return result;
    }
}
