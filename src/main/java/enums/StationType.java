/*
 * Maps stop kinds "0" to "2", read by Gson through @SerializedName, to int values used as list
 * item layout types.
 */
package enums;

import com.google.gson.annotations.SerializedName;

/**
 * 经停站类型：type 为列表条目的布局类型
 */
public enum StationType {
    @SerializedName("0")
    STATION_NODE(0),
    @SerializedName("1")
    STATION_PASS(1),
    @SerializedName("2")
    STATION_NO(2);

    private final int type;

    StationType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
