/*
 * Enum of three redispatch states, each with a code and a label. Three getters return the code and
 * two return the label. fromCode returns the exact match or null.
 */
package route;

/**
 * 网约车改派状态。
 */
public enum DispatchState {
    NO_REDISPATCH("NO_REDISPATCH", "未改派"),
    REDISPATCHING("REDISPATCHING", "改派中"),
    REDISPATCHED("REDISPATCHED", "已改派");

    private final String code;
    private final String text;

    DispatchState(String code, String text) {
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
    public static DispatchState fromCode(String code) {
        for (DispatchState item : values()) {
            if (item.code.equals(code)) {
                return item;
            }
        }
        // Callers must handle null for unknown or null codes, since there is no default constant.
        return null;
    }
}
