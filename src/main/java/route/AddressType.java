/*
 * Each constant carries a code string and a display name. getValue, getCode and getType all return
 * the code; getName and getText return the name. fromValue finds a constant by exact code match,
 * and fromType and fromCode delegate to it. getIconRes and getDescription give HOME and WORK
 * special treatment; every other constant falls back to the home icon or its name.
 */
package route;

import com.caltevan.car.client.R;

/**
 * 地址的类型：常用地址（HOME / WORK）和网约车起终点的来源（定位、移图、搜索……及其推荐点）。
 * value（= code = type）是写入 SearchBean.addressSource、常用地址 type 和请求参数的文字。
 */
public enum AddressType {
    HOME("HOME", "家"),
    WORK("WORK", "公司"),
    AUTO("AUTO", "自动定位"),
    HAND_CLICK("HAND_CLICK", "手动反编码"),
    MOVE_AUTO("MOVE_AUTO", "移图"),
    CHANGE_CITY_SET_DEFAULT("CHANGE_CITY_SET_DEFAULT", "切换城市默认点"),
    SEARCH("SEARCH", "搜索"),
    DRAG("DRAG", "拖动"),
    HISTORY("HISTORY", "历史地址"),
    FREQUENTLY("FREQUENTLY", "常用地址"),
    CITY_HOT_POINT("CITY_HOT_POINT", "城市热门点"),
    HAND_CHOICE_RECOMMEND_POI("HAND_CHOICE_RECOMMEND_POI", "手选推荐点"),
    AUTO_RECOMMEND("AUTO_RECOMMEND", "自动定位推荐点"),
    AUTO_RECOMMEND_HISTORY("AUTO_RECOMMEND_HISTORY", "自动定位推荐历史点"),
    HAND_CLICK_RECOMMEND("HAND_CLICK_RECOMMEND", "手动反编码推荐点"),
    HAND_CLICK_RECOMMEND_HISTORY("HAND_CLICK_RECOMMEND_HISTORY", "手动反编码推荐历史点"),
    SEARCH_RECOMMEND("SEARCH_RECOMMEND", "搜索推荐点"),
    SEARCH_RECOMMEND_HISTORY("SEARCH_RECOMMEND_HISTORY", "搜索推荐历史点"),
    DRAG_RECOMMEND("DRAG_RECOMMEND", "拖动推荐点"),
    DRAG_RECOMMEND_HISTORY("DRAG_RECOMMEND_HISTORY", "拖动推荐历史点"),
    HAND_CHOICE_RECOMMEND_POI_RECOMMEND("HAND_CHOICE_RECOMMEND_POI_RECOMMEND", "手选推荐点推荐点"),
    HAND_CHOICE_RECOMMEND_POI_RECOMMEND_HISTORY("HAND_CHOICE_RECOMMEND_POI_RECOMMEND_HISTORY", "手选推荐点推荐历史点"),
    MOVE_AUTO_RECOMMEND("MOVE_AUTO_RECOMMEND", "移图推荐点"),
    MOVE_AUTO_RECOMMEND_HISTORY("MOVE_AUTO_RECOMMEND_HISTORY", "移图推荐历史点"),
    HISTORY_RECOMMEND("HISTORY_RECOMMEND", "历史地址推荐点"),
    HISTORY_RECOMMEND_HISTORY("HISTORY_RECOMMEND_HISTORY", "历史地址推荐历史点"),
    FREQUENTLY_RECOMMEND("FREQUENTLY_RECOMMEND", "常用地址推荐点"),
    FREQUENTLY_RECOMMEND_HISTORY("FREQUENTLY_RECOMMEND_HISTORY", "常用地址推荐历史点"),
    CHANGE_CITY_SET_DEFAULT_RECOMMEND("CHANGE_CITY_SET_DEFAULT_RECOMMEND", "切换城市默认点推荐点"),
    CHANGE_CITY_SET_DEFAULT_RECOMMEND_HISTORY("CHANGE_CITY_SET_DEFAULT_RECOMMEND_HISTORY", "切换城市默认点推荐历史点");

    private final String value;
    /**
     * getName returns this label, while the inherited name() still returns the constant's
     * identifier. For HOME they give 家 and HOME.
     */
    private final String name;

    AddressType(String value, String name) {
        this.value = value;
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public String getCode() {
        return value;
    }

    public String getType() {
        return value;
    }

    public String getName() {
        return name;
    }

    /** 展示文字（常用地址为 家 / 公司）。 */
    public String getText() {
        return name;
    }

    /** 常用地址列表里的图标。 */
    public int getIconRes() {
        // Only WORK gets the work icon; HOME and every other constant get the home icon.
        return this == WORK ? R.mipmap.car_address_work : R.mipmap.car_address_home;
    }

    /** 常用地址未设置时的说明。 */
    public String getDescription() {
        // HOME and WORK have fixed prompts; any other constant returns its name, so SEARCH gives
        // 搜索.
        if (this == HOME) {
            return "设置家的地址";
        }
        if (this == WORK) {
            return "设置公司地址";
        }
        return name;
    }

    /** null when the value matches no constant. */
    public static AddressType fromValue(String value) {
        // Linear scan with exact, case-sensitive equals called on the constant's value. A null
        // argument matches nothing and returns null, and "search" in lower case also returns null.
        for (AddressType type : values()) {
            if (type.value.equals(value)) {
                return type;
            }
        }
        return null;
    }

    /**
     * Same lookup as fromValue, under the type wording.
     */
    public static AddressType fromType(String value) {
        return fromValue(value);
    }

    public static AddressType fromCode(String value) {
        return fromValue(value);
    }
}
