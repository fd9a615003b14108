/*
 * Names the two pricing modes of a hailing car, each with a wire code and a Chinese label;
 * getCode, getValue and getType all return the code, while getText and getName both return the
 * label.
 */
package route;

/**
 * 网约车计价方式：线上计价或线下（打表）计价。
 */
public enum OnlineType {
    ONLINE("ONLINE", "线上计价"),
    OFFLINE("OFFLINE", "线下计价");

    private final String code;
    private final String text;

    OnlineType(String code, String text) {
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
    public static OnlineType fromCode(String code) {
        // The match is exact and case-sensitive; a null code matches nothing because equals(null)
        // is false, so it also yields null.
        for (OnlineType item : values()) {
            if (item.code.equals(code)) {
                return item;
            }
        }
        return null;
    }
}
