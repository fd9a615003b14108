/*
 * Returns the manifest meta-data value for a key from TicketAppUtil.getMetaData.
 */
package c3;

import com.caltevan.ticket.util.TicketAppUtil;

/**
 * 清单 meta-data 中的渠道等配置
 */
public final class PrefUtil {

    private PrefUtil() {
    }

    public static String getString(String key) {
        return TicketAppUtil.getMetaData(key);
    }
}
