/*
 * Gson reads the codes "1" and "2" as ADULT and CHILD through @SerializedName, and each code
 * matches that constant's type field. getType returns the code and getName returns the Chinese
 * label.
 */
package com.caltevan.ticket.data.enums;

import com.google.gson.annotations.SerializedName;

/**
 * 火车票乘车人类型：type 为服务端编码，name 为显示文字
 */
public enum TrainPassengerType {
    @SerializedName("1")
    ADULT("1", "成人"),
    @SerializedName("2")
    CHILD("2", "儿童");

    private final String type;
    private final String name;

    TrainPassengerType(String type, String name) {
        this.type = type;
        this.name = name;
    }

    public String getType() {
        return type;
    }

    /**
     * Returns the display label, not Enum.name().
     */
    public String getName() {
        return name;
    }
}
