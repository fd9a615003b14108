/*
 * Enum of four area kinds, each with a code and a label, read through three code getters and two
 * label getters. UN_KNOW is an ordinary constant: fromCode returns it only for the code "UN_KNOW",
 * and an unknown code gives null, not UN_KNOW.
 */
package route;

/**
 * 城市服务范围的类型：区域、站点或两者都有。
 */
public enum CityAreaType {
    UN_KNOW("UN_KNOW", "未知"),
    AREA("AREA", "区域"),
    POINT("POINT", "站点"),
    MIX("MIX", "区域和站点");

    private final String code;
    private final String text;

    CityAreaType(String code, String text) {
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
    public static CityAreaType fromCode(String code) {
        for (CityAreaType item : values()) {
            if (item.code.equals(code)) {
                return item;
            }
        }
        return null;
    }
}
