/*
 * Gives each address point type a digit string (0, 1 or 2) for SearchBean.poiType; getValue and
 * getType return that same string.
 */
package route;

/**
 * 地址的点位类型，写入 SearchBean.poiType。
 */
public enum PoiType {
    POI_NORMAL("0"),
    POI_ADDRESS("1"),
    POI_POINT("2");

    private final String value;

    PoiType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public String getType() {
        return value;
    }
}
