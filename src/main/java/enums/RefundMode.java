/*
 * Maps errandRefundMode "1" to whole-order and "2" to per-ticket refund; fromCode and its alias
 * fromValue scan the constants and return null for null or unknown codes.
 */
package enums;

import com.google.gson.annotations.SerializedName;

/**
 * 跑腿退票方式：整单退 / 按票退，服务端以 errandRefundMode 传递
 */
public enum RefundMode {
    @SerializedName("1")
    ORDER("1", "整单退票"),
    @SerializedName("2")
    TICKET("2", "按票退票");

    private final String code;
    private final String name;

    RefundMode(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * 未匹配时为 null
     */
    public static RefundMode fromCode(String code) {
        for (RefundMode mode : values()) {
            // Comparing from the constant's side means a null code never throws, and the loop
            // falls through to null.
            if (mode.code.equals(code)) {
                return mode;
            }
        }
        return null;
    }

    public static RefundMode fromValue(String code) {
        return fromCode(code);
    }
}
