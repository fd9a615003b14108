/*
 * Maps train seat class codes to display names; each @SerializedName equals the code, so Gson
 * reads the code into the constant, and getType and getCode return the same code.
 */
package enums;

import com.google.gson.annotations.SerializedName;

/**
 * 火车席别，服务端以席别代码传递
 */
public enum SeatClass {
    @SerializedName("YZ")
    YZ("YZ", "硬座"),
    @SerializedName("RZ")
    RZ("RZ", "软座"),
    @SerializedName("YDZ")
    YDZ("YDZ", "一等座"),
    @SerializedName("EDZ")
    EDZ("EDZ", "二等座"),
    @SerializedName("YW")
    YW("YW", "硬卧"),
    @SerializedName("RW")
    RW("RW", "软卧"),
    @SerializedName("DW")
    DW("DW", "动卧"),
    @SerializedName("WZ")
    WZ("WZ", "无座"),
    @SerializedName("SWZ")
    SWZ("SWZ", "商务座"),
    @SerializedName("TDZ")
    TDZ("TDZ", "特等座"),
    /**
     * OTHER is matched only by the literal "OTHER"; an unlisted code is not mapped onto it by this
     * enum.
     */
    @SerializedName("OTHER")
    OTHER("OTHER", "其它");

    private final String type;
    private final String name;

    SeatClass(String type, String name) {
        this.type = type;
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public String getCode() {
        return type;
    }

    /**
     * Returns the display label, not Enum.name().
     */
    public String getName() {
        return name;
    }
}
