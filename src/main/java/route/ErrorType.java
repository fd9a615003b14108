/*
 * Each error kind has a short title and a longer description. values() returns them in declaration
 * order, starting with NO_ADDRESS.
 */
package route;

/**
 * 地点纠错的问题类型（报错页单选列表，第一项默认选中）。
 */
public enum ErrorType {
    NO_ADDRESS("地点不存在", "地点已关闭或不存在"),
    LOCATION_ERROR("位置错误", "地图上的位置不对"),
    RELOCATE("地点已搬迁", "地点已搬到新位置"),
    MESSAGE_ERROR("信息错误", "名称、地址等信息有误");

    private final String title;
    private final String description;

    ErrorType(String title, String description) {
        this.title = title;
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
