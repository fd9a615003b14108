package shiftitem;

import com.caltevan.lib.util.DateUtil;

/**
 * Texts shared by the shift rows.
 */
final class ShiftTexts {

    private ShiftTexts() {
    }

    static String text(String value) {
        return value == null ? "" : value;
    }

    /**
     * "HH:mm" of a "yyyy-MM-dd HH:mm" time (the value itself when it has another form).
     */
    static String time(String drvTime) {
        if (drvTime == null) {
            return "";
        }
        String time = DateUtil.getDateTime(drvTime, "yyyy-MM-dd HH:mm", "HH:mm");
        return time == null || time.isEmpty() ? drvTime : time;
    }
}
