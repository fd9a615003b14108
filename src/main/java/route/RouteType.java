/*
 * Names a driver's three service states by code. typeOf resolves a code with an exact,
 * case-sensitive match and returns null for an unknown or null code.
 */
package route;

/**
 * 司机的服务状态：空闲、接驾中、送驾中。
 */
public enum RouteType {
    FREE("FREE"),
    TAKING("TAKING"),
    DRIVING("DRIVING");

    private final String code;

    RouteType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /** null when the code matches no constant. */
    public static RouteType typeOf(String code) {
        for (RouteType type : values()) {
            if (type.code.equals(code)) {
                return type;
            }
        }
        return null;
    }
}
