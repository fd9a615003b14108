/*
 * Maps the change flag "0" or "1", read by Gson through @SerializedName, to a list tag; NONE's tag
 * is empty, so unchanged orders show no text.
 */
package enums;

import com.google.gson.annotations.SerializedName;

/**
 * 火车票订单的改签种类：未改签 / 改签（label 为列表上的标记文字）
 */
public enum OrderChangeType {
    @SerializedName("0")
    NONE("0", ""),
    @SerializedName("1")
    REPLACE("1", "改签");

    private final String code;
    private final String label;

    OrderChangeType(String code, String label) {
        this.code = code;
        this.label = label;
    }

    public String getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }
}
