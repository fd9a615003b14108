/*
 * Maps charter order-status codes to a label and a text colour resource. fromCode resolves the
 * code, getName supplies the label and getColorRes the colour, while getCode and getText expose
 * the raw fields.
 */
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
        // The match is exact and case-sensitive; an unknown or null code yields OTHER rather than
        // null.
        for (OrderStatus3 status : values()) {
            if (status.code.equals(code)) {
                return status;
            }
        }
        return OTHER;
    }

    /** Label shown for the status. */
    public String getName() {
        return text;
    }

    /** Text colour of the status label: to pay orange, in progress blue, finished dim, cancelled grey. */
    public int getColorRes() {
        // Unlike OrderStatus, SERVICE_COMPLETED here is dim rather than orange. MADE and
        // DISPATCHED reach the default and show blue_3, so only PLACED is orange, and OTHER is
        // dim.
        switch (this) {
            case PLACED:
                return com.caltevan.car.client.R.color.orange_3;
            case SERVICE_COMPLETED:
                return com.caltevan.car.client.R.color.dim;
            case COMPLETE:
                return com.caltevan.car.client.R.color.dim;
            case REVOKED:
                return com.caltevan.car.client.R.color.grey;
            case REFUNDED:
                return com.caltevan.car.client.R.color.grey;
            case OTHER:
                return com.caltevan.car.client.R.color.dim;
            default:
                return com.caltevan.car.client.R.color.blue_3;
        }
    }
}
