package hotline;

import android.content.Context;

import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.entity.bus.HotLine;

import b6.OrderStatus;

/**
 * Texts and checks of the bus lists: a hot line's name, and whether an order can be reviewed.
 */
public final class BusHotLineFormatter {

    private BusHotLineFormatter() {
    }

    /**
     * "出发地 - 目的地" of a hot line.
     */
    public static String buildLineName(Context context, HotLine line) {
        return (line.getStartCityName() == null ? "" : line.getStartCityName())
                + " - " + (line.getEndCityName() == null ? "" : line.getEndCityName());
    }

    public static String getLineName(Context context, HotLine line) {
        return buildLineName(context, line);
    }

    /**
     * A ticket that was sold (or used) can be reviewed once its departure time has passed.
     */
    public static boolean canComment(OrderStatus status, String serverTime, String drvTime) {
        if (status != OrderStatus.SELL_SUCCEED && status != OrderStatus.COMPLETED) {
            return false;
        }
        if (TextUtil.isEmptyString(serverTime) || TextUtil.isEmptyString(drvTime)) {
            return status == OrderStatus.COMPLETED;
        }
        return DateUtil.getDateTime(serverTime) >= DateUtil.getDateTime(drvTime);
    }

    /**
     * Whether an order row shows its "评价" button.
     */
    public static boolean canEvaluate(OrderStatus status, String serverTime, String drvTime) {
        return canComment(status, serverTime, drvTime);
    }
}
