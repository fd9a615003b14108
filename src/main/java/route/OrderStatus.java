/*
 * Maps the server's order-status code of a hailing order to a label and a text colour resource.
 * fromCode resolves a code, and getName and getColorRes are then read from the same constant to
 * style a status label.
 */
package route;

/**
 * 网约车订单的订单状态（orderStatus），与行程状态 OrderState 分开下发。
 */
public enum OrderStatus {
    PLACED("PLACED", "待派单"),
    DISPATCHED("DISPATCHED", "已派单"),
    SERVICE_COMPLETED("SERVICE_COMPLETED", "待支付"),
    COMPLETE("COMPLETE", "已完成"),
    REVOKED("REVOKED", "已取消"),
    REFUNDED("REFUNDED", "已退款"),
    OTHER("OTHER", "");

    private final String code;
    private final String text;

    OrderStatus(String code, String text) {
        this.code = code;
        this.text = text;
    }

    public String getCode() {
        return code;
    }

    public String getValue() {
        return code;
    }

    public String getText() {
        return text;
    }

    public static OrderStatus fromCode(String code) {
        // An unknown, differently cased or null code becomes OTHER, which has an empty label.
        for (OrderStatus status : values()) {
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
        // Only DISPATCHED reaches the default branch, so it alone is blue_3. PLACED and
        // SERVICE_COMPLETED share orange_3, and OTHER is dim like COMPLETE.
        switch (this) {
            case PLACED:
                return com.caltevan.car.client.R.color.orange_3;
            case SERVICE_COMPLETED:
                return com.caltevan.car.client.R.color.orange_3;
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
