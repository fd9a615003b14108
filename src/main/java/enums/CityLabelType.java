/*
 * Turns an address-type code into its tag style: label text, background drawable and text colour.
 * Colours are parsed from hex once, when the enum loads. fromCode and fromValue always yield a
 * constant, falling back to UNKNOW, while fromLabel returns null on no match.
 */
package enums;

import android.graphics.Color;

import com.caltevan.ticket.client.R;

/**
 * 地址类型（城市 / 车站 / 地点），服务端以 siteType（汽车票）或 label（城际）传递。
 * backgroundRes 为标签背景，textColor 为标签文字颜色（颜色值），defaultName 为标签默认文字
 */
public enum CityLabelType {
    CITY("1", "城市", R.drawable.shape_city_label_city, Color.parseColor("#3377FF")),
    STATION("2", "车站", R.drawable.shape_city_label_station, Color.parseColor("#19A15F")),
    ORIGINAL("3", "地点", R.drawable.shape_city_label_original, Color.parseColor("#FF7A1A")),
    /**
     * UNKNOW has an empty code and 0 in place of a drawable; fromLabel never matches it, because
     * an empty input returns null before the loop.
     */
    UNKNOW("", "", 0, Color.parseColor("#666666"));

    private final String code;
    private final String defaultName;
    private final int backgroundRes;
    private final int textColor;

    CityLabelType(String code, String defaultName, int backgroundRes, int textColor) {
        this.code = code;
        this.defaultName = defaultName;
        this.backgroundRes = backgroundRes;
        this.textColor = textColor;
    }

    public String getCode() {
        return code;
    }

    public String getDefaultName() {
        return defaultName;
    }

    public String getDefaultLabel() {
        return defaultName;
    }

    public int getBackgroundRes() {
        return backgroundRes;
    }

    public int getBackgroundResource() {
        return backgroundRes;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getTextColorRes() {
        return textColor;
    }

    /**
     * 未匹配时为 UNKNOW
     */
    public static CityLabelType fromCode(String code) {
        // For example "2" gives STATION, while null, "" or "9" get null from fromLabel and so end
        // as UNKNOW.
        CityLabelType type = fromLabel(code);
        return type == null ? UNKNOW : type;
    }

    public static CityLabelType fromValue(String code) {
        return fromCode(code);
    }

    /**
     * 未匹配时为 null
     */
    public static CityLabelType fromLabel(String label) {
        if (label == null || label.isEmpty()) {
            return null;
        }
        for (CityLabelType type : values()) {
            // Matching is exact and case-sensitive on code.
            if (type.code.equals(label)) {
                return type;
            }
        }
        return null;
    }
}
