/*
 * Enum of three insurance states, each with a code and a label.
 */
package route;

import java.util.Arrays;
import java.util.List;

/**
 * 城际订单保险的投保状态。
 */
public enum InsureState {
    PENDING("PENDING", "投保中"),
    SUCCESS("SUCCESS", "投保成功"),
    FAIL("FAIL", "投保失败");

    private final String code;
    private final String text;

    InsureState(String code, String text) {
        this.code = code;
        this.text = text;
    }

    public String getCode() {
        return code;
    }

    public String getText() {
        return text;
    }

    /** 投保成功的保单才有保单详情（电子保单）。 */
    public boolean hasDetail() {
        return this == SUCCESS;
    }

    /**
     * Returns a fixed-size list over a fresh values() array in declaration order: PENDING,
     * SUCCESS, FAIL. Calling add or remove on it throws UnsupportedOperationException.
     */
    public static List<InsureState> states() {
        return Arrays.asList(values());
    }
}
