/*
 * A single colour purpose, BUTTON, read by Gson from "BUTTON".
 */
package com.caltevan.base.data.enums;

import com.google.gson.annotations.SerializedName;

/**
 * 首页配色的用途
 */
public enum ColorType {
    @SerializedName("BUTTON")
    BUTTON
}
