/*
 * Schedule sources decoded from the JSON codes "1", "2" and "3"; the constants hold no data.
 */
package com.caltevan.ticket.data.enums;

import com.google.gson.annotations.SerializedName;

public enum ScheduleType {

    @SerializedName("1")
    SHIFT_STATION,

    @SerializedName("2")
    SHIFT_BST,

    @SerializedName("3")
    SHIFT_SPIDER
}
