/*
 * Maps server status codes to labels and colors. Gson reads the codes through SerializedName, and
 * fromCode finds a status by code for other callers. Each constant holds a code, a name label, a
 * shift text returned by both getShiftText and getDesc, and a color resource id.
 */
package b6;

import com.caltevan.ticket.client.R;
import com.google.gson.annotations.SerializedName;

/**
 * 汽车票订单状态。name 为定制班次显示的文字，shiftText/desc 为车站班次显示的文字，color 为文字颜色
 */
public enum OrderStatus {
    @SerializedName("pending")
    UNPAY("pending", "待支付", "待支付", R.color.text_red_train),
    @SerializedName("selling")
    ALREADY_PAY("selling", "已支付", "出票中", R.color.BLACK),
    @SerializedName("failed")
    CLOSED("failed", "已关闭", "订票失败", R.color.text_gray),
    @SerializedName("sell_succeed")
    SELL_SUCCEED("sell_succeed", "待出行", "购票成功", R.color.BLACK),
    @SerializedName("completed")
    COMPLETED("completed", "已完成", "已完成", R.color.text_gray),
    @SerializedName("give_back_ticket")
    BACK("give_back_ticket", "已退票", "已退票", R.color.text_gray),
    @SerializedName("revoked")
    REVOKE("revoked", "已撤销", "已撤销", R.color.text_gray),
    @SerializedName("grab_cancelled")
    CANCEL_PRE_SALE("grab_cancelled", "预约已取消", "预约已取消", R.color.text_gray);

    /**
     * Each code must match the SerializedName on its constant, or Gson parsing and fromCode will
     * disagree. For example, "selling" maps to ALREADY_PAY both ways.
     */
    private final String code;
    private final String name;
    private final String shiftText;
    private final int color;

    OrderStatus(String code, String name, String shiftText, int color) {
        this.code = code;
        this.name = name;
        this.shiftText = shiftText;
        this.color = color;
    }

    public String getCode() {
        return code;
    }

    /**
     * Returns the display label, not Enum.name().
     */
    public String getName() {
        return name;
    }

    public String getShiftText() {
        return shiftText;
    }

    public String getDesc() {
        return shiftText;
    }

    public int getColor() {
        return color;
    }

    /**
     * 未匹配时为 null
     */
    public static OrderStatus fromCode(String code) {
        // Scans all eight values in order. A null code never matches, because equals is called on
        // the constant's code.
        for (OrderStatus status : values()) {
            if (status.code.equals(code)) {
                return status;
            }
        }
        return null;
    }
}
