/*
 * Enum of five location states. Each has a code, returned by getCode, getValue and getType, and a
 * label, returned by getText and getName.
 */
package route;

/**
 * 地图定位状态。
 */
public enum LocationState {
    WAIT_LOCATION("WAIT_LOCATION", "定位中"),
    LOCATION_SUCCESS("LOCATION_SUCCESS", "定位成功"),
    LOCATION_FAIL("LOCATION_FAIL", "定位失败"),
    NO_SERVICE("NO_SERVICE", "定位服务未开启"),
    NO_PERMISSION("NO_PERMISSION", "无定位权限");

    private final String code;
    private final String text;

    LocationState(String code, String text) {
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
    public static LocationState fromCode(String code) {
        // The match is exact and case-sensitive, and anything else returns null. For example,
        // "location_fail" in lower case gives null, so callers must handle it.
        for (LocationState item : values()) {
            if (item.code.equals(code)) {
                return item;
            }
        }
        return null;
    }
}
