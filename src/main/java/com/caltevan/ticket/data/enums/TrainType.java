/*
 * Train type codes "0" to "3" that Gson maps to constants; valuesOf does the same lookup by code
 * string.
 */
package com.caltevan.ticket.data.enums;

import com.google.gson.annotations.SerializedName;

/**
 * 列车类型
 */
public enum TrainType {
    @SerializedName("0")
    LTZ("0"),
    @SerializedName("1")
    DON("1"),
    @SerializedName("2")
    GC("2"),
    @SerializedName("3")
    OTHER("3");

    private String name;

    TrainType(String name) {
        this.name = name;

    }

    /**
     * 按名称查找，未匹配时返回 LTZ
     */
    public static TrainType valuesOf(String name) {
        for (TrainType s : TrainType.values()) {
            // Calls equals on the stored code, so a null argument never matches and, like "9",
            // falls back to LTZ.
            if (s.getName().equals(name))
                return s;
        }
        return LTZ;
    }

    public String getName() {
        return name;
    }
}
