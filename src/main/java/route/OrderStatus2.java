package route;

/**
 * 城际快线 / 城际包车订单状态。
 */
public enum OrderStatus2 {
    CANDIDATE("CANDIDATE", "候补中"),
    PLACED("PLACED", "待支付"),
    MADE("MADE", "待出行"),
    UNLOCK("UNLOCK", "行程中"),
    COMPLETE("COMPLETE", "已完成"),
    REVOKED("REVOKED", "已取消"),
    REFUNDED("REFUNDED", "已退款"),
    OTHER("OTHER", "");

    private final String code;
    private final String text;

    OrderStatus2(String code, String text) {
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

    public static OrderStatus2 fromCode(String code) {
        for (OrderStatus2 status : values()) {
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
        switch (this) {
            case CANDIDATE:
                return com.caltevan.car.client.R.color.orange_3;
            case PLACED:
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
