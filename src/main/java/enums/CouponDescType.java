/*
 * Maps the two-digit coupon amount type to the unit shown beside the amount: "00" gives 元 and "01"
 * gives 折; Gson reads those codes via @SerializedName.
 */
package enums;

import com.google.gson.annotations.SerializedName;

/**
 * 优惠券面额类型：金额 / 折扣，value 为面额旁显示的单位
 */
public enum CouponDescType {
    @SerializedName("00")
    MONEY("00", "元"),
    @SerializedName("01")
    DISCOUNT("01", "折");

    private final String type;
    private final String value;

    CouponDescType(String type, String value) {
        this.type = type;
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
