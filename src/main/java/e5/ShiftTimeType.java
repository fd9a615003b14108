/*
 * Lists the time-slot categories, each with a code and a display title. fromCode scans values() in
 * declaration order and returns the first exact, case-sensitive match, so an unknown or null code
 * yields SELECT_TIME.
 */
package e5;

/**
 * 城际班次筛选的时间段分类：SELECT_TIME 为“选择时间”表头，其余为班次返回的时段分类。
 */
public enum ShiftTimeType {
    SELECT_TIME("SELECT_TIME", "选择时间"),
    EARLY("EARLY", "凌晨"),
    MORNING("MORNING", "上午"),
    AFTERNOON("AFTERNOON", "下午"),
    NIGHT("NIGHT", "晚上");

    private final String code;
    private final String title;

    ShiftTimeType(String code, String title) {
        this.code = code;
        this.title = title;
    }

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    /** An unknown code falls back to SELECT_TIME. */
    public static ShiftTimeType fromCode(String code) {
        for (ShiftTimeType type : values()) {
            // Calling equals on the constant's code keeps a null argument from throwing.
            if (type.code.equals(code)) {
                return type;
            }
        }
        return SELECT_TIME;
    }
}
