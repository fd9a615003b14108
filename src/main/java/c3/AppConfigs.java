/*
 * Returns the manifest meta-data value for a key from TicketAppUtil.getMetaData.
 */
package c3;

import com.caltevan.ticket.util.TicketAppUtil;

/**
 * 清单 meta-data 中的配置值
 */
public final class AppConfigs {

    private AppConfigs() {
    }

    public static String getString(String key) {
        return TicketAppUtil.getMetaData(key);
    }
}
