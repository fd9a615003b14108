/*
 * Enum of three business codes. Each has a code (returned by getCode, getValue and getType) and a
 * label (returned by getText and getName). fromCode returns the exact match or null.
 */
package route;

/**
 * 订单业务编码。
 */
public enum BizCode {
    QUICK("QUICK", "城际快线"),
    HIRE("HIRE", "城际包车"),
    TICKET("TICKET", "汽车票");

    private final String code;
    private final String text;

    BizCode(String code, String text) {
        this.code = code;
        this.text = text;
    }

    public String getCode() {
        return code;
    }

    public String getValue() {
        return code;
    }

    public String getType() {
        return code;
    }

    public String getText() {
        return text;
    }

    public String getName() {
        return text;
    }

    /** null when no constant has the code. */
    public static BizCode fromCode(String code) {
        for (BizCode item : values()) {
            // equals runs on the constant's code, so a null argument gives null rather than
            // throwing.
            if (item.code.equals(code)) {
                return item;
            }
        }
        return null;
    }
}
