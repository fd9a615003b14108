/*
 * Supplies, for an order-kind code, the tag's text, its text colour resource and its background
 * drawable. valueOfType resolves the code, and the caller reads getName, getTextColorRes and
 * getBgRes from the same constant.
 */
package route;

import com.caltevan.car.client.R;

/**
 * 首页进行中订单卡片上的订单类型标签（按 OrderType2 的 code 取）。
 */
public enum OrderTypeTag {
    /**
     * HELP_OLD and TEL_VOICE share the orange colour and drawable and differ only in text; NORMAL
     * alone is blue.
     */
    NORMAL("NORMAL", "网约车", R.color.car_tag_blue, R.drawable.shape_car_tag_blue),
    HELP_OLD("HELP_OLD", "助老叫车", R.color.car_tag_orange, R.drawable.shape_car_tag_orange),
    TEL_VOICE("TEL_VOICE", "电话叫车", R.color.car_tag_orange, R.drawable.shape_car_tag_orange);

    private final String type;
    private final String name;
    private final int textColorRes;
    private final int bgRes;

    OrderTypeTag(String type, String name, int textColorRes, int bgRes) {
        this.type = type;
        this.name = name;
        this.textColorRes = textColorRes;
        this.bgRes = bgRes;
    }

    public String getName() {
        return name;
    }

    public int getTextColorRes() {
        return textColorRes;
    }

    public int getBgRes() {
        return bgRes;
    }

    /** An unknown type shows the plain hailing tag. */
    public static OrderTypeTag valueOfType(String type) {
        // A null type also falls through to NORMAL, because equals(null) is false.
        for (OrderTypeTag tag : values()) {
            if (tag.type.equals(type)) {
                return tag;
            }
        }
        return NORMAL;
    }
}
