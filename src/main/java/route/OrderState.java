/*
 * Maps the server's trip-state code for a hailing order to a constant with a Chinese label.
 * getCode and getValue return the code, getText and getName return the label, and fromValue only
 * forwards to fromCode.
 */
package route;

/**
 * 网约车订单的行程状态（orderState），code 即服务端的取值。
 */
public enum OrderState {
    PLACED("PLACED", "已下单"),
    UNASSIGN("UNASSIGN", "待接单"),
    PICK_UP("PICK_UP", "司机已接单"),
    PICK_UP_ED("PICK_UP_ED", "司机已出发"),
    PRE_DRIVER("PRE_DRIVER", "司机已到达"),
    VEHICLE_TIMEOUT("VEHICLE_TIMEOUT", "司机等待超时"),
    DRIVING("DRIVING", "行程中"),
    ARRIVE("ARRIVE", "已到达目的地"),
    COMPLETE("COMPLETE", "已完成"),
    REVOKED("REVOKED", "已取消"),
    DRIVER_REVOKED("DRIVER_REVOKED", "司机已取消"),
    OTHER("OTHER", "");

    private final String code;
    private final String text;

    OrderState(String code, String text) {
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

    public String getName() {
        return text;
    }

    /** An unknown or empty code gives OTHER. */
    public static OrderState fromCode(String code) {
        // The match is exact and case-sensitive. A null code also falls through to OTHER because
        // equals(null) is false, so callers never receive null. OTHER has an empty label.
        for (OrderState state : values()) {
            if (state.code.equals(code)) {
                return state;
            }
        }
        return OTHER;
    }

    public static OrderState fromValue(String code) {
        return fromCode(code);
    }
}
