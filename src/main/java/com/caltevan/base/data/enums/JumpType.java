/*
 * Jump modes with string values, readable both by Gson and by fromValue, which never returns null.
 */
package com.caltevan.base.data.enums;

import com.google.gson.annotations.SerializedName;

/**
 * 广告等配置的跳转方式
 */
public enum JumpType {
    @SerializedName("H5")
    H5("H5"),
    @SerializedName("WX_H5")
    WX_H5("WX_H5"),
    @SerializedName("NATIVE")
    NATIVE("NATIVE"),
    @SerializedName("MINI_PROGRAM")
    MINI_PROGRAM("MINI_PROGRAM"),
    @SerializedName("NO_JUMP")
    NO_JUMP("NO_JUMP");

    private final String value;

    JumpType(String value) {
        this.value = value;
    }

    /**
     * Returns the same string Gson maps, e.g. "WX_H5" for WX_H5.
     */
    public String getValue() {
        return value;
    }

    /**
     * 未知值按 NO_JUMP 处理
     */
    public static JumpType fromValue(String value) {
        // Null or unknown input, e.g. "APP", matches no constant and yields NO_JUMP.
        for (JumpType type : values()) {
            if (type.value.equals(value)) {
                return type;
            }
        }
        return NO_JUMP;
    }
}
