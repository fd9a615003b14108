/*
 * Names the two charter vehicle kinds, each with a code and a Chinese label; getCode, getValue and
 * getType return the code, and getText and getName return the label.
 */
package route;

/**
 * 包车车辆类型。
 */
public enum VehicleType {
    CAR("CAR", "小车"),
    BUS("BUS", "大巴");

    private final String code;
    private final String text;

    VehicleType(String code, String text) {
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
    public static VehicleType fromCode(String code) {
        // The match is case-sensitive; a null code returns null as well.
        for (VehicleType item : values()) {
            if (item.code.equals(code)) {
                return item;
            }
        }
        return null;
    }
}
