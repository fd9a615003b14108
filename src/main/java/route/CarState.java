/*
 * Enum of two check states, each with a code and a label. getCode, getValue and getType return the
 * code; getText and getName return the label. fromCode returns the matching constant or null.
 */
package route;

/**
 * 城际车票的检票状态。
 */
public enum CarState {
    UNCHECK("UNCHECK", "未检票"),
    CHECKED("CHECKED", "已检票");

    private final String code;
    private final String text;

    CarState(String code, String text) {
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
    public static CarState fromCode(String code) {
        for (CarState item : values()) {
            // The match is exact and case-sensitive. Null input returns null, since equals runs on
            // the constant's code.
            if (item.code.equals(code)) {
                return item;
            }
        }
        return null;
    }
}
