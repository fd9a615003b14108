/*
 * Names the train settings by their JSON keys and supplies a fallback string value for each. Gson
 * maps a key such as "max_presell_days" to its constant, and getName returns that same key.
 * getDefaultValue or getDefaultIntValue give the fallback.
 */
package com.caltevan.ticket.data.enums;

import com.google.gson.annotations.SerializedName;

public enum TrainGlobalConfig {
    @SerializedName("max_presell_days")
    PRE_SALE_DAY("max_presell_days", "30"),
    @SerializedName("book_seat_retry_interval")
    TRAIN_SEAT_LOOP("book_seat_retry_interval", "3"),
    @SerializedName("issue_ticket_retry_interval")
    TRAIN_EXPORT_LOOP("issue_ticket_retry_interval", "3"),
    @SerializedName("refund_ticket_retry_interval")
    TRAIN_REFUND_LOOP("refund_ticket_retry_interval", "3"),
    @SerializedName("max_ticket_per_order")
    TRAIN_ORDER_PASSENGER_LIMIT("max_ticket_per_order", ""),
    @SerializedName("all_forbidden")
    TRAIN_SALE_STATE("all_forbidden", "false"),
    @SerializedName("no_seat_hidden")
    TRAIN_STAND_HIDE_STATE("no_seat_hidden", "false"),
    @SerializedName("default_stop_no")
    DEFAULT_STOP_NO("default_stop_no", "bj"),
    @SerializedName("default_stop_name")
    DEFAULT_STOP_NAME("default_stop_name", "北京"),
    /**
     * The default holds a start and an end time joined by " - " and is read as a string through
     * getDefaultValue.
     */
    @SerializedName("purchase_limit_time")
    PURCHASE_LIMIT_TIME("purchase_limit_time", "06:00 - 23:50"),

    @SerializedName("book_ticket_exceed_time")
    TRAIN_BOOKING_EXCEED_TIME("book_ticket_exceed_time", "15, 15, 15, 15"),
    @SerializedName("grab_time_interval")
    GRAB_TIME_INTERVAL("grab_time_interval", "5"),
    @SerializedName("grab_drvtime_interval")
    GRAB_DRIVE_TIME_INTERVAL("grab_drvtime_interval", "2"),
    @SerializedName("grab_axutrain_num")
    GRAB_AXUTRAIN_NUM("grab_axutrain_num", "6"),
    @SerializedName("grab_cancel_percent")
    GRAB_CANCEL_PERCENT("grab_cancel_percent", "40%");
    private String name;
    private String defaultValue;

    TrainGlobalConfig(String name, String defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public String getName() {
        return name;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    /**
     * Parses the default with Integer.parseInt, so it suits only numeric defaults: PRE_SALE_DAY
     * gives 30 and GRAB_AXUTRAIN_NUM gives 6. Defaults such as "false", "40%" or "15, 15, 15, 15"
     * throw NumberFormatException.
     */
    public int getDefaultIntValue() {
        return Integer.parseInt(defaultValue);
    }
}
