/*
 * Maps audit states between their string form and enum constants, defaulting anything unrecognised
 * to NONE.
 */
package com.caltevan.base.data.enums;

import com.google.gson.annotations.SerializedName;

/**
 * 商家入驻审核状态
 */
public enum AuditState {
    /**
     * The alternate lets Gson read an empty JSON string as NONE.
     */
    @SerializedName(value = "NONE", alternate = {""})
    NONE("NONE"),
    @SerializedName("AUDITING")
    AUDITING("AUDITING"),
    @SerializedName("PASS")
    PASS("PASS"),
    @SerializedName("REFUSE")
    REFUSE("REFUSE");

    private final String value;

    AuditState(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * 未知或空值为 NONE(未提交)
     */
    public static AuditState fromValue(String value) {
        // The constant's value is the receiver of equals, so a null argument matches nothing and
        // falls through to NONE.
        for (AuditState state : values()) {
            if (state.value.equals(value)) {
                return state;
            }
        }
        return NONE;
    }
}
