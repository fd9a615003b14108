/*
 * Names the three hailing order kinds, each with a wire code and a Chinese label; getCode,
 * getValue and getType return the code, and getText and getName return the label.
 */
package route;

/**
 * 网约车订单类型。
 */
public enum OrderType2 {
    NORMAL("NORMAL", "普通订单"),
    HELP_OLD("HELP_OLD", "助老订单"),
    TEL_VOICE("TEL_VOICE", "电话叫车");

    private final String code;
    private final String text;

    OrderType2(String code, String text) {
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
    public static OrderType2 fromCode(String code) {
        // The match is case-sensitive; a null code matches nothing and so returns null.
        for (OrderType2 item : values()) {
            if (item.code.equals(code)) {
                return item;
            }
        }
        return null;
    }
}
