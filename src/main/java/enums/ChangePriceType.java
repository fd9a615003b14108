/*
 * Maps the ticket-change price difference codes to labels; each @SerializedName equals the
 * constant's code, so Gson reads "1", "2" or "0" straight into the matching constant.
 */
package enums;

import com.google.gson.annotations.SerializedName;

/**
 * 火车票改签的差价类型：补差价 / 退差价 / 无差价
 */
public enum ChangePriceType {
    @SerializedName("1")
    LOW_TO_HIGH("1", "补差价"),
    @SerializedName("2")
    HIGH_TO_LOW("2", "退差价"),
    @SerializedName("0")
    NO_PAY("0", "无差价");

    private final String code;
    private final String name;

    ChangePriceType(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
