package duration;

import com.caltevan.lib.util.DateUtil;

/**
 * A trip's duration in minutes as text ("2小时30分钟").
 */
public final class DurationFormat {

    private DurationFormat() {
    }

    public static String formatMinutes(int minutes) {
        return DateUtil.minuteToHour(minutes);
    }
}
