/*
 * Pairs the customType text of an address search row with the adapter item type used to pick its
 * layout. fromValue resolves the text, and getValue or getItemType gives the number.
 */
package route;

/**
 * 网约车地址搜索列表的行类型：type 为 SearchBean.customType 中的文字，value 为适配器的 itemType。
 */
public enum SearchItemType {
    /**
     * The texts differ in case (searchTip and addressReport against SEARCH_HISTORY) and matching
     * is exact, so SEARCHTIP falls back to NORMAL, as does null.
     */
    NORMAL("NORMAL", 0),
    SEARCH_TIP("searchTip", 1),
    ADDRESS_REPORT("addressReport", 2),
    SEARCH_HISTORY("SEARCH_HISTORY", 3),
    SEARCH_DEFAULT("SEARCH_DEFAULT", 4);

    private final String type;
    private final int value;

    SearchItemType(String type, int value) {
        this.type = type;
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public int getValue() {
        return value;
    }

    public int getItemType() {
        return value;
    }

    /** An empty or unknown customType is a NORMAL row. */
    public static SearchItemType fromValue(String type) {
        for (SearchItemType item : values()) {
            if (item.type.equals(type)) {
                return item;
            }
        }
        return NORMAL;
    }
}
