/*
 * Yes/no flag converting between "1"/"0" strings and two constants, where every parse route
 * defaults to FALSE.
 */
package com.caltevan.base.data.enums;

import com.google.gson.annotations.SerializedName;

/**
 * 是/否，服务端以 "1"/"0" 传递
 */
public enum YesNo {
    @SerializedName("1")
    TRUE("1"),
    /**
     * The alternate lets Gson read an empty JSON string as FALSE.
     */
    @SerializedName(value = "0", alternate = {""})
    FALSE("0");

    private final String value;

    YesNo(String value) {
        this.value = value;
    }

    /**
     * getValue, getCode, value and toCode all return the same string, "1" or "0".
     */
    public String getValue() {
        return value;
    }

    public String getCode() {
        return value;
    }

    public String value() {
        return value;
    }

    public String toCode() {
        return value;
    }

    public boolean isTrue() {
        return this == TRUE;
    }

    /**
     * 未知或空值按 FALSE 处理
     */
    public static YesNo fromValue(String value) {
        // Null or unknown input, e.g. "Y" or "true", yields FALSE; fromCode and valuesOf delegate
        // here.
        for (YesNo yesNo : values()) {
            if (yesNo.value.equals(value)) {
                return yesNo;
            }
        }
        return FALSE;
    }

    public static YesNo fromCode(String code) {
        return fromValue(code);
    }

    public static YesNo valuesOf(String value) {
        return fromValue(value);
    }
}
