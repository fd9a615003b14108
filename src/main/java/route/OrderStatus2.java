/*
 * Maps intercity express and charter order-status codes to labels, a text colour and a detail-page
 * layout number. fromCode resolves the code. getButtonType then picks which block the detail page
 * shows, getName or getCandidateName gives the label (the latter for standby orders), and
 * getColorRes gives its colour.
 */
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
        // An unknown or null code falls through to OTHER, so the other methods always work on a
        // constant.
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

    /**
     * 订单详情页按状态显示的内容：1 待支付（倒计时与支付栏），2 已出票（电子票、司机），
     * 3 已取消/已退款，4 候补中（可退款），0 其他（派车中）。
     */
    public int getButtonType() {
        // OTHER is the only constant that reaches default, giving 0. UNLOCK is grouped with MADE
        // and COMPLETE, so all three return 2.
        switch (this) {
            case PLACED:
                return 1;
            case MADE:
            case UNLOCK:
            case COMPLETE:
                return 2;
            case REVOKED:
            case REFUNDED:
                return 3;
            case CANDIDATE:
                return 4;
            default:
                return 0;
        }
    }

    /** 候补订单的状态名 */
    public String getCandidateName() {
        // PLACED and OTHER fall to the default and keep their plain labels: 待支付 and an empty
        // string.
        switch (this) {
            case CANDIDATE:
                return "候补中";
            case MADE:
            case UNLOCK:
            case COMPLETE:
                return "候补成功";
            case REVOKED:
                return "候补已取消";
            case REFUNDED:
                return "候补失败";
            default:
                return text;
        }
    }

    /** Text colour of the status label: to pay orange, in progress blue, finished dim, cancelled grey. */
    public int getColorRes() {
        // MADE and UNLOCK are the only constants that reach the default, so both show blue_3.
        // CANDIDATE shares orange_3 with PLACED, and OTHER is dim like COMPLETE.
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
