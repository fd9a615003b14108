/*
 * Place kinds keyed by "0", "1" and "2" in JSON; getType returns that same code for each constant.
 */
package com.caltevan.ticket.data.enums;

import com.google.gson.annotations.SerializedName;

public enum PlaceType {
    @SerializedName("0")
    DESTINATION("0"),

    @SerializedName("1")
    CITY("1"),

    @SerializedName("2")
    STATION("2");

    private String type;

    PlaceType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
