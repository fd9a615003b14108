package stub.server.car2;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import stub.server.Call;
import stub.server.Handler;

/** Server time of the e-ticket page (getTimestamp): now, in milliseconds and as text. Answer TimestampResult. */
final class Timestamp implements Handler {

    @Override
    public Object handle(Call call) {
        long now = System.currentTimeMillis();
        JsonObject r = new JsonObject();
        r.addProperty("timestamp", now);
        r.addProperty("serviceTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(now)));
        return r;
    }
}
