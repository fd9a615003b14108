/*
 * Reads a manifest meta-data value by key through TicketAppUtil.getMetaData; the class is never
 * instantiated.
 */
package config;

import com.caltevan.ticket.util.TicketAppUtil;

/**
 * 清单 meta-data 中的配置值
 */
public final class AppConfig {

    private AppConfig() {
    }

    public static String getString(String key) {
        return TicketAppUtil.getMetaData(key);
    }
}
