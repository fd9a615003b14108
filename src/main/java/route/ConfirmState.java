/*
 * Enum of three confirm states keyed by code; typeOf resolves a code by exact match.
 */
package route;

/**
 * 助老订单的乘客确认状态。
 */
public enum ConfirmState {
    NOT_REQUIRED("NOT_REQUIRED"),
    WAIT_CONFIRM("WAIT_CONFIRM"),
    CONFIRMED("CONFIRMED");

    private final String code;

    ConfirmState(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /** An empty or unknown code needs no confirmation. */
    public static ConfirmState typeOf(String code) {
        for (ConfirmState state : values()) {
            if (state.code.equals(code)) {
                return state;
            }
        }
        // Unmatched codes, null included, fall back to NOT_REQUIRED, so typeOf never returns null.
        // For example, "confirmed" in lower case gives NOT_REQUIRED.
        return NOT_REQUIRED;
    }
}
