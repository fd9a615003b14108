/*
 * Invoice title kinds keyed by "1" for ENTERPRISE and "2" for PERSON, with a display label each.
 */
package com.caltevan.ticket.data.enums;

import com.google.gson.annotations.SerializedName;

public enum InvoiceTitleType {
    @SerializedName("1")
    ENTERPRISE("1","企业"),

    @SerializedName("2")
    PERSON("2","个人");

    private String type;
    private String value;

    InvoiceTitleType(String type, String value) {
        this.type = type;
        this.value = value;
    }

    /**
     * Matches on the code from getType, so "2" gives PERSON; any unknown code or null falls back
     * to ENTERPRISE.
     */
    public static InvoiceTitleType valuesOf(String type) {
        for(InvoiceTitleType p : values()) {
            if(p.getType().equals(type))
                return p;
        }
        return ENTERPRISE;
    }

    public String getValue() {
        return value;
    }

    public String getType() {
        return type;
    }
}
