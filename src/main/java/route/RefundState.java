/*
 * Names the ticket states normal, refunded and changed, each with a wire value and a Chinese
 * label; getValue and getCode return the value, and getText returns the label.
 */
package route;

/**
 * 城际车票的状态（退票 / 改签）。
 */
public enum RefundState {
    NORMAL("NORMAL", "正常"),
    REFUNDED("REFUNDED", "已退票"),
    CHANGED("CHANGED", "已改签");

    private final String value;
    private final String text;

    RefundState(String value, String text) {
        this.value = value;
        this.text = text;
    }

    public String getValue() {
        return value;
    }

    public String getCode() {
        return value;
    }

    public String getText() {
        return text;
    }

    /** null when the value matches no constant. */
    public static RefundState fromValue(String value) {
        // The match is exact and case-sensitive; a null value gives null too.
        for (RefundState state : values()) {
            if (state.value.equals(value)) {
                return state;
            }
        }
        return null;
    }
}
