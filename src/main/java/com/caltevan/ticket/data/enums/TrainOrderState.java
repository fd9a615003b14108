/*
 * Order status codes that Gson reads from strings such as "book_succeed". Each is paired with a
 * display label and an Android color resource from R.color for showing the status.
 */
package com.caltevan.ticket.data.enums;

import com.caltevan.gz.ticket.R;
import com.google.gson.annotations.SerializedName;

/**
 * 火车票订单状态
 */
public enum TrainOrderState {
    @SerializedName("booking")
    BOOKING("booking", "占座中", R.color.title),
    @SerializedName("book_succeed")
    BOOK_SUCCEED("book_succeed", "待支付", R.color.text_red_train),
    @SerializedName("issueing")
    TICKET_EXPORTING("issueing", "等待出票", R.color.BLACK),
    @SerializedName("issue_succeed")
    TICKET_EXPORTED("issue_succeed", "出票成功", R.color.BLACK),
    @SerializedName("backing")
    REFUND_TICKET("backing", "退票中", R.color.BLACK),
    @SerializedName("back_failed")
    REFUND_FAIL("back_failed", "退票失败", R.color.text_red_train),
    @SerializedName("backed")
    BACKED("backed", "已退票", R.color.text_gray),
    @SerializedName("cancelled")
    CANCELED("cancelled", "已取消", R.color.text_gray),
    /**
     * Shares its label and color with BOOK_SUCCEED but comes from the code "paying", so tell the
     * two apart by constant or getType, not by getName.
     */
    @SerializedName("paying")
    GRAB_UNPAY("paying", "待支付", R.color.text_red_train),
    @SerializedName("grabing")
    GRAB_DOING("grabing", "抢票中", R.color.title);

    private String type;
    private String name;
    private int color;

    TrainOrderState(String type, String name, int color) {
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
     * Returns an R.color resource id, not a color value; resolve it through the app resources
     * before drawing.
     */
    public int getColor() {
        return color;
    }
}
