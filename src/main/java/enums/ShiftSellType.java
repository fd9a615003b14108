/*
 * Maps the sale flag "1" or "0" to a state and label; fromCode returns SHIFT_CLOSED for null or
 * any unknown code, so only an exact "1" counts as sellable.
 */
package enums;

/**
 * 班次售卖状态：可售 / 停售，服务端以 lineState（汽车票定制线路）或 sellType（城际）传递
 */
public enum ShiftSellType {
    SHIFT_SELL("1", "可售"),
    SHIFT_CLOSED("0", "停售");

    private final String code;
    private final String name;

    ShiftSellType(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * 未匹配时按停售处理
     */
    public static ShiftSellType fromCode(String code) {
        for (ShiftSellType type : values()) {
            if (type.code.equals(code)) {
                return type;
            }
        }
        return SHIFT_CLOSED;
    }
}
