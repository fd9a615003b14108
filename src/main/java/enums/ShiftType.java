/*
 * Maps scheduleType to a schedule kind, label and list icon; Gson reads "0" and "1" through
 * @SerializedName, and typeOf does the same lookup by hand.
 */
package enums;

import com.caltevan.ticket.client.R;
import com.google.gson.annotations.SerializedName;

/**
 * 汽车票班次类型（新版）：车站班次 / 定制班次，服务端以 scheduleType 传递
 */
public enum ShiftType {
    @SerializedName("0")
    SHIFT_BST("0", "车站班次", R.mipmap.ticket_order_icon_bus),
    @SerializedName("1")
    SHIFT_CUSTOM("1", "定制班次", R.mipmap.ticket_order_icon_custom);

    private final String type;
    private final String name;
    private final int icon;

    ShiftType(String type, String name, int icon) {
        this.type = type;
        this.name = name;
        this.icon = icon;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    /**
     * 订单列表上的班次图标
     */
    public int getIcon() {
        return icon;
    }

    /**
     * 未知或空值按车站班次处理
     */
    public static ShiftType typeOf(String type) {
        // typeOf("1") gives SHIFT_CUSTOM; a null type does not throw because equals runs on the
        // constant's code, and the result is never null.
        for (ShiftType shiftType : values()) {
            if (shiftType.type.equals(type)) {
                return shiftType;
            }
        }
        return SHIFT_BST;
    }
}
