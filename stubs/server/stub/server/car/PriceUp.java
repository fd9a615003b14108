package stub.server.car;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import stub.server.Call;
import stub.server.StandInData;

/**
 * Stand-in backend, car hailing: the price-up state of the passenger's order that waits for a driver (priceUp, sent
 * with an empty body): orderNo, beginTime (when it was placed) and endTime (3 minutes later) of the waiting window,
 * multiple "1.0", the seconds waited so far, isSuccess false, and the area's dispatch fee (5 yuan after 120 s).
 * No body when no order of the user waits.
 */
final class PriceUp implements stub.server.Handler {

    /** The window a placed order waits before the price may be raised (ms). */
    private static final long WINDOW = 3 * 60 * 1000L;

    @Override
    public Object handle(Call call) {
        for (JsonObject order : CarStore.orders(call.userToken())) {
            if (!"UNASSIGN".equals(OrderViews.state(order))) {
                continue;
            }
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            String placed = StandInData.text(order, "orderTime");
            long begin;
            try {
                begin = format.parse(placed).getTime();
            } catch (ParseException | NullPointerException e) {
                begin = System.currentTimeMillis();
            }
            JsonObject body = new JsonObject();
            body.addProperty("orderNo", StandInData.text(order, "orderNo"));
            body.addProperty("beginTime", format.format(new Date(begin)));
            body.addProperty("endTime", format.format(new Date(begin + WINDOW)));
            body.addProperty("multiple", "1.0");
            body.addProperty("seconds", (int) Math.max(0, (System.currentTimeMillis() - begin) / 1000));
            body.addProperty("isSuccess", false);
            JsonObject area = new JsonObject();
            area.addProperty("addAmount", 5);
            area.addProperty("secondsThreshold", 120);
            body.add("areaInfo", area);
            return body;
        }
        return JsonNull.INSTANCE;
    }
}
