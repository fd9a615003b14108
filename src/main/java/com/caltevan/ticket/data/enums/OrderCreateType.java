/*
 * Gson reads "shuttle" as TICKET and "auto" as SHUTTLE; the constants carry no other data.
 */
package com.caltevan.ticket.data.enums;

import com.google.gson.annotations.SerializedName;

public enum  OrderCreateType {

    @SerializedName("shuttle")
    TICKET,

    @SerializedName("auto")
    SHUTTLE
}
