/*
 * Defaults are strings, so a caller that needs a number must parse it, for example "15" for
 * PRE_SALE_DAY or "3" for PAY_SUCCESS_WAIT_TIME.
 */
package b6;

/**
 * 汽车票系统配置项（getBatchSysConfig 的 key）：name 为配置名，defaultValue 为未配置时的取值
 */
public enum BusPreSaleKey {
    PRE_SALE_DAY("preSellDays", "15"),
    SERVICE_PHONE("serverPhone", ""),
    REFUND_THRESHOLD_MINUTES("pcRefundTicketThresholdInMinutes", "0"),
    PAY_SUCCESS_WAIT_TIME("pay_success_wait_time", "3");

    private final String name;
    private final String defaultValue;

    BusPreSaleKey(String name, String defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public String getName() {
        return name;
    }

    public String getDefaultValue() {
        return defaultValue;
    }
}
