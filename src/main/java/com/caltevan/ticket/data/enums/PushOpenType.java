/*
 * How a target is opened; Gson accepts both the name and the digit, but valuesOf matches only the
 * digit in bannerValue. For example "1" gives GO_CUSTOM, while "go_custom" matches nothing and
 * returns GO_WEB. UN_OPEN uses "2" for both strings.
 */
package com.caltevan.ticket.data.enums;

import com.google.gson.annotations.SerializedName;

public enum PushOpenType {
    @SerializedName(value = "go_url",alternate = {"go_url","0"})
    GO_WEB("go_url","0"),

    @SerializedName(value = "go_custom",alternate = {"go_custom","1"})
    GO_CUSTOM("go_custom","1"),

    @SerializedName("2")
    UN_OPEN("2","2");

    private String value;
    private String bannerValue;

    PushOpenType(String value,String bannerValue) {
        this.value = value;
        this.bannerValue = bannerValue;
    }

    public static PushOpenType valuesOf(String type) {
        for(PushOpenType p : values()) {
            if(p.getBannerValue().equals(type))
                return p;
        }
        return GO_WEB;
    }

    public String getValue() {
        return value;
    }

    public String getBannerValue() {
        return bannerValue;
    }
}
