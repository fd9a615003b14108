/*
 * Shift kinds decoded from JSON codes; getType returns the Chinese label, not the code.
 */
package com.caltevan.ticket.data.enums;

import com.google.gson.annotations.SerializedName;

public enum ShiftType {
            //0固定班1流水班2配载班
    @SerializedName("0")
    FIXED("固定班"),

    @SerializedName("1")
    ROLL("流水班"),

    @SerializedName("2")
    SET("配载班");

    private String type;

    ShiftType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
