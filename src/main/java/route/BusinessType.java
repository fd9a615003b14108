/*
 * Pairs each business value string with an icon resource. typeOf finds a constant by exact value
 * match and returns null when none matches, null input included.
 */
package route;

import com.caltevan.car.client.R;

/**
 * 叫车的业务类型：网约车（ONLINE）与其他业务；iconRes 为订单列表里的业务图标。
 */
public enum BusinessType {
    ONLINE("ONLINE", R.mipmap.icon_car_online),
    /**
     * TAXI reuses the ONLINE icon, so the two show the same image.
     */
    TAXI("TAXI", R.mipmap.icon_car_online),
    CAR_INTERCITY("CAR_INTERCITY", R.mipmap.icon_car_intercity);

    private final String value;
    private final int iconRes;

    BusinessType(String value, int iconRes) {
        this.value = value;
        this.iconRes = iconRes;
    }

    public String getValue() {
        return value;
    }

    public int getIconRes() {
        return iconRes;
    }

    /** null when the value matches no constant. */
    public static BusinessType typeOf(String value) {
        for (BusinessType type : values()) {
            if (type.value.equals(value)) {
                return type;
            }
        }
        return null;
    }
}
