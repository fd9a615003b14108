/*
 * Three-way selection decoded from the JSON codes "00", "01" and "02"; getValue returns the same
 * code for sending back.
 */
package com.caltevan.ticket.data.enums;

import com.google.gson.annotations.SerializedName;

public enum CupSelect {
    @SerializedName("00")
    NO_SELECT("00"),

    @SerializedName("01")
    IGH("01"),

    @SerializedName("02")
    LOW("02");

    private String value;

    CupSelect(String value) {
        this.value= value;
    }

    public String getValue() {
        return value;
    }
}
