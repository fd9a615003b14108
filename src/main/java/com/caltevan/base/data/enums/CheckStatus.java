/*
 * Passenger verification states that Gson reads by constant name, while getName returns the
 * Chinese display label rather than the constant name.
 */
package com.caltevan.base.data.enums;

import com.google.gson.annotations.SerializedName;

/**
 * 乘客在 12306 的核验状态
 */
public enum CheckStatus {
    @SerializedName("CHECKED")
    CHECKED("已核验"),
    @SerializedName("PHONE_NOT_CHECK")
    PHONE_NOT_CHECK("待核验");

    private final String name;

    CheckStatus(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
