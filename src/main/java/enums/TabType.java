/*
 * Holds the two tab kinds; getType returns the tabNo string, identical to the constant's name.
 */
package enums;

/**
 * 城际首页的页签：班次页签（SHIFT）与线路页签（LINE）；type 为配置里的 tabNo。
 */
public enum TabType {
    SHIFT("SHIFT"),
    LINE("LINE");

    private final String type;

    TabType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
