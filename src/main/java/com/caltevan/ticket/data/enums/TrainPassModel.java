/*
 * Gson maps the codes "0", "1" and "2" to START, PASS and END.
 */
package com.caltevan.ticket.data.enums;

import com.google.gson.annotations.SerializedName;

/**
 * 途径模式
 */
public enum TrainPassModel {
    @SerializedName("0")
    START,
    @SerializedName("1")
    PASS,
    @SerializedName("2")
    END;
}
