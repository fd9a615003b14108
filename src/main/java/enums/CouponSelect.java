/*
 * Holds the coupon selection modes; the two-digit value doubles as the JSON name, so Gson maps
 * "00", "01" and "02" directly.
 */
package enums;

import com.google.gson.annotations.SerializedName;

/**
 * 用券选择：不选 / 优先高额 / 优先低额，服务端以 cupSelect 传递
 */
public enum CouponSelect {
    @SerializedName("00")
    NO_SELECT("00"),
    @SerializedName("01")
    HIGH("01"),
    @SerializedName("02")
    LOW("02");

    private final String value;

    CouponSelect(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
