/*
 * Purchase type that Gson reads from the codes "0" to "2"; each constant's ordinal matches its
 * code.
 */
package com.caltevan.ticket.data.enums;

import com.google.gson.annotations.SerializedName;

/**
 * 购票模式
 */
public enum TrainOrderType {

    @SerializedName("0")
    INTERNET_TICKET,
    @SerializedName("1")
    PANIC_TICKET,
    @SerializedName("2")
    MAIL_TICKET;
}
