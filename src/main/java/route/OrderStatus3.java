package route;

/**
 * 包车订单状态。
 */
public enum OrderStatus3 {
    PLACED("PLACED", "待支付"),
    MADE("MADE", "待派车"),
    DISPATCHED("DISPATCHED", "已派车"),
    SERVICE_COMPLETED("SERVICE_COMPLETED", "服务完成"),
    COMPLETE("COMPLETE", "已完成"),
    REVOKED("REVOKED", "已取消"),
    REFUNDED("REFUNDED", "已退款"),
    OTHER("OTHER", "");

    private final String code;
    private final String text;

    OrderStatus3(String code, String text) {
        this.code = code;
        this.text = text;
    }

    public String getCode() {
        return code;
    }

    public String getText() {
        return text;
    }

    public static OrderStatus3 fromCode(String code) {
        for (OrderStatus3 status : values()) {
            if (status.code.equals(code)) {
                return status;
            }
        }
        return OTHER;
    }
}
