/*
 * Enum of entry display modes; fromValue maps a single value to its constant.
 */
package route;

/**
 * 首页助老入口的展示方式（配置为逗号分隔的值）。
 */
public enum OldHelpType {
    NONE(""),
    BANNER("BANNER"),
    FLOAT("FLOAT");

    private final String value;

    OldHelpType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /** An unknown value is NONE. */
    public static OldHelpType fromValue(String value) {
        for (OldHelpType type : values()) {
            // NONE is left out of the scan and comes back only as the fallback. For example, the
            // whole string "BANNER,FLOAT" matches neither constant and gives NONE.
            if (type != NONE && type.value.equals(value)) {
                return type;
            }
        }
        return NONE;
    }
}
