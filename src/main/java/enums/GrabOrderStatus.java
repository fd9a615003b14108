/*
 * Ties each train order state string to its label and text colour; @SerializedName lets Gson read
 * the same string into the constant, and getName and getText both return the label.
 */
package enums;

import com.caltevan.ticket.client.R;
import com.google.gson.annotations.SerializedName;

/**
 * 火车票（含抢票）订单状态，服务端以 orderState 传递；colorRes 为文字颜色资源
 */
public enum GrabOrderStatus {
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
    /**
     * The wire code here is "backed", unlike GrabRefundStatus.BACKED, which uses "back_succeed";
     * codes do not carry over between the two.
     */
    @SerializedName("backed")
    BACKED("backed", "已退票", R.color.text_gray),
    @SerializedName("cancelled")
    CANCELED("cancelled", "已取消", R.color.text_gray),
    /**
     * GRAB_UNPAY shares BOOK_SUCCEED's label and colour, so only the code tells a grab order
     * awaiting payment from a booked one.
     */
    @SerializedName("paying")
    GRAB_UNPAY("paying", "待支付", R.color.text_red_train),
    @SerializedName("grabing")
    GRAB_DOING("grabing", "抢票中", R.color.title);

    private final String code;
    private final String name;
    private final int colorRes;

    GrabOrderStatus(String code, String name, int colorRes) {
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
