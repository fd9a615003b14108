/*
 * Stop type that Gson reads from the codes "0" to "2"; getType returns the same number as an int,
 * so STATION_PASS gives 1.
 */
package com.caltevan.ticket.data.enums;

import com.google.gson.annotations.SerializedName;

/**
 * 停靠类型
 */
public enum TrainStationType {
    @SerializedName("0")
    STATION_NODE(0),
    @SerializedName("1")
    STATION_PASS(1),
    @SerializedName("2")
    STATION_NO(2);

    private int type;

    TrainStationType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
