/*
 * Static passthrough that returns TicketAppUtil.getMetaData for the key and adds no caching or
 * default value.
 */
package c3;

import com.caltevan.ticket.util.TicketAppUtil;

/**
 * 清单 meta-data 读取
 */
public final class CommonContentCallBack {

    private CommonContentCallBack() {
    }

    public static String getMetaData(String key) {
        return TicketAppUtil.getMetaData(key);
    }
}
