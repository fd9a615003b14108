package route;

/**
 * 网约车的计价 / 支付方式（ONLINE 线上、OFFLINE 线下），以及订单列表的筛选类型。
 */
public enum OrderType {
    ONLINE("ONLINE", "线上支付"),
    OFFLINE("OFFLINE", "线下支付"),
    ALL("ALL", "全部"),
    NOT_PAY("NOT_PAY", "待支付"),
    NOT_TRAVEL("NOT_TRAVEL", "待出行");

    private final String type;
    private final String text;

    OrderType(String type, String text) {
        this.type = type;
        this.text = text;
    }

    public String getType() {
        return type;
    }

    public String getCode() {
        return type;
    }

    public String getText() {
        return text;
    }

    /** null when the type matches no constant. */
    public static OrderType typeOf(String type) {
        for (OrderType item : values()) {
            if (item.type.equals(type)) {
                return item;
            }
        }
        return null;
    }

    /** The car's calculation way: OFFLINE for the offline way, ONLINE for every other. */
    public static OrderType fromCalcWay(String calcWay) {
        return OFFLINE.type.equals(calcWay) ? OFFLINE : ONLINE;
    }
}
