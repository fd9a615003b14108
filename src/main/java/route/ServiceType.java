/*
 * Names the two intercity shift kinds by code. parse matches a code exactly and returns null for
 * an unknown or null code.
 */
package route;

/**
 * 城际班次的服务类型：固定班次或流水班（随到随走）。
 */
public enum ServiceType {
    FIXED("FIXED"),
    FLOW("FLOW");

    private final String code;

    ServiceType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /** null when the code matches no constant. */
    public static ServiceType parse(String code) {
        for (ServiceType type : values()) {
            if (type.code.equals(code)) {
                return type;
            }
        }
        return null;
    }
}
