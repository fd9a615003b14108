/*
 * Per-ticket status codes read by Gson, each paired with a display label and an R.color resource
 * id for its color. Beside the states TrainOrderState also has, it adds failure outcomes for
 * booking, issuing and grabbing.
 */
package com.caltevan.ticket.data.enums;

import com.caltevan.gz.ticket.R;
import com.google.gson.annotations.SerializedName;

/**
 * 车票状态
 */
public enum TrainTicketState {
    /**
     * Same code as TrainOrderState.BOOKING but a different color resource, so ticket and order
     * colors are not interchangeable.
     */
    @SerializedName("booking")
    BOOKING("booking", "占座中", R.color.text_green_train_info),
    @SerializedName("book_succeed")
    BOOK_SUCCEED("book_succeed", "待支付", R.color.text_orange_train_info),
    @SerializedName("book_failed")
    BOOK_FAILED("book_failed", "占座失败", R.color.text_red_train_info),
    @SerializedName("issueing")
    TICKET_EXPORTING("issueing", "等待出票", R.color.title),
    @SerializedName("issue_succeed")
    TICKET_EXPORTED("issue_succeed", "出票成功", R.color.title),
    @SerializedName("issue_failed")
    TICKET_EXPORT_FAILED("issue_failed", "出票失败", R.color.train_station_node),
    @SerializedName("backing")
    BACKING("backing", "退票中", R.color.train_station_node),
    /**
     * Refunded tickets arrive as "back_succeed", while TrainOrderState uses "backed" for the same
     * label, so codes from one enum do not always match constants of the other.
     */
    @SerializedName("back_succeed")
    BACKED("back_succeed", "已退票", R.color.text_gray),
    @SerializedName("back_failed")
    BACK_FAILED("back_failed", "退票失败（请到车站取票后，在窗口办理退票）", R.color.train_station_node),
    @SerializedName("cancelled")
    CANCELED("cancelled", "已取消", R.color.text_gray),
    @SerializedName("grab_cancelled")
    GRAB_CANCELED("grab_cancelled", "抢票中取消", R.color.text_gray),
    @SerializedName("grab_failed")
    GRAB_FAILED("grab_failed", "抢票失败", R.color.text_gray),
    @SerializedName("paying")
    GRAB_UNPAY("paying", "待支付", R.color.text_red_train),
    @SerializedName("grabing")
    GRAB_DOING("grabing", "抢票中", R.color.title);

    private String type;
    private String name;
    private int color;

    TrainTicketState(String type, String name, int color) {
        this.type = type;
        this.name = name;
        this.color = color;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns a resource id, not a color value.
     */
    public int getColor() {
        return color;
    }
}
