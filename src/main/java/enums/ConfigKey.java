/*
 * Pairs each global config name with the text used when it is not configured; values stay strings,
 * and getDefaultIntValue parses one on demand.
 */
package enums;

/**
 * 火车票全局配置项（getGlobalConfig 的 name）：defaultValue 为未配置时的取值
 */
public enum ConfigKey {
    PRE_SALE_DAY("max_presell_days", "30"),
    TRAIN_SEAT_LOOP("book_seat_retry_interval", "3"),
    TRAIN_EXPORT_LOOP("issue_ticket_retry_interval", "3"),
    TRAIN_REFUND_LOOP("refund_ticket_retry_interval", "3"),
    TRAIN_ORDER_PASSENGER_LIMIT("max_ticket_per_order", "5"),
    DEFAULT_STOP_NO("default_stop_no", "bj"),
    DEFAULT_STOP_NAME("default_stop_name", "北京"),
    PURCHASE_LIMIT_TIME("purchase_limit_time", "06:00 - 23:50"),
    /**
     * Holds four comma-separated numbers in one string, so it needs splitting before any parse.
     */
    TRAIN_BOOKING_EXCEED_TIME("book_ticket_exceed_time", "15, 15, 15, 15"),
    GRAB_TIME_INTERVAL("grab_time_interval", "5"),
    GRAB_AXUTRAIN_NUM("grab_axutrain_num", "6"),
    GRAB_CANCEL_PERCENT("grab_cancel_percent", "40%"),
    STUDENT_MONTH("student_month", "1,2,6,7,8,9,12"),
    STUDENT_MONTH_DESC("student_month_desc", "学生票仅限每年暑假6月1日至9月30日、寒假12月1日至3月31日购买"),
    FORBIDDEN_AGENT_BUY("forbidden_agent_buy", "0");

    private final String name;
    private final String defaultValue;

    ConfigKey(String name, String defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public String getName() {
        return name;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    /**
     * The default as a number (only for the numeric keys).
     */
    public int getDefaultIntValue() {
        // Works only where the default is a plain integer, as PRE_SALE_DAY gives 30; defaults such
        // as "40%", "bj" or "06:00 - 23:50" throw NumberFormatException.
        return Integer.parseInt(defaultValue);
    }
}
