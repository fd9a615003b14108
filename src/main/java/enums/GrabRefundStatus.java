/*
 * Ties each per-passenger ticket state string to its label and text colour, with Gson mapping the
 * same string through @SerializedName; getName and getText return the same label. It shares
 * several codes with GrabOrderStatus but assigns different colours.
 */
package enums;

import com.caltevan.ticket.client.R;
import com.google.gson.annotations.SerializedName;

/**
 * 火车票车票（乘客）状态，服务端以 state 传递；colorRes 为文字颜色资源
 */
public enum GrabRefundStatus {
    /**
     * booking and book_succeed here use the green and orange info colours, where GrabOrderStatus
     * uses title and red.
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
    /**
     * Issue failure, refunding and refund failure all share train_station_node.
     */
    @SerializedName("issue_failed")
    TICKET_EXPORT_FAILED("issue_failed", "出票失败", R.color.train_station_node),
    @SerializedName("backing")
    BACKING("backing", "退票中", R.color.train_station_node),
    @SerializedName("back_succeed")
    BACKED("back_succeed", "已退票", R.color.text_gray),
    @SerializedName("back_failed")
    BACK_FAILED("back_failed", "退票失败", R.color.train_station_node),
    @SerializedName("cancelled")
    CANCELED("cancelled", "已取消", R.color.text_gray),
    /**
     * Together with CANCELED and BACKED, these grab end states all use text_gray.
     */
    @SerializedName("grab_cancelled")
    GRAB_CANCELED("grab_cancelled", "抢票中取消", R.color.text_gray),
    @SerializedName("grab_failed")
    GRAB_FAILED("grab_failed", "抢票失败", R.color.text_gray),
    /**
     * Same label and colour as BOOK_SUCCEED; only the code differs.
     */
    @SerializedName("paying")
    GRAB_UNPAY("paying", "待支付", R.color.text_orange_train_info);

    private final String code;
    private final String name;
    private final int colorRes;

    GrabRefundStatus(String code, String name, int colorRes) {
        this.code = code;
        this.name = name;
        this.colorRes = colorRes;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public int getColorRes() {
        return colorRes;
    }

    /**
     * Returns the display label, not Enum.name().
     */
    public String getText() {
        return name;
    }
}
