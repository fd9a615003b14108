package util;

import com.caltevan.ticket.util.TicketAppUtil;

/**
 * 应用市场
 */
public final class MarketUtil {

    private MarketUtil() {
    }

    public static boolean isInstalled(String packageName) {
        return TicketAppUtil.isAppInstalled(packageName);
    }

    /**
     * "" when none of the common markets is installed (the intent then goes to any market app).
     */
    public static String getDefaultMarket() {
        String[] markets = {"com.xiaomi.market", "com.huawei.appmarket", "com.oppo.market", "com.bbk.appstore",
                "com.tencent.android.qqdownloader", "com.qihoo.appstore", "com.baidu.appsearch"};
        for (String market : markets) {
            if (isInstalled(market)) {
                return market;
            }
        }
        return "";
    }
}
