/*
 * Static helper that passes an event id and its key-value map straight to Umeng's
 * MobclickAgent.onEvent; the class cannot be instantiated.
 */
package stats;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.Map;

/**
 * 统计埋点（友盟）
 */
public final class StatisticsUtil {

    private StatisticsUtil() {
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
        MobclickAgent.onEvent(context, eventId, map);
    }
}
