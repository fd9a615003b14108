/*
 * Day markers decoded from JSON, where "1" gives DAY_REST and "0" gives DAY_WORK; getAlias
 * supplies the short label attached to each.
 */
package com.caltevan.ticket.data.enums;

import com.google.gson.annotations.SerializedName;

public enum DatePlayType {
    @SerializedName("1")
    DAY_REST("休"),

    @SerializedName("")
    DAY_NORMAL(""),

    @SerializedName("0")
    DAY_WORK("班");
    private String alias;

    private DatePlayType(String alias) {
        this.alias = alias;
    }

    public String getAlias() {
        return alias;
    }

}
