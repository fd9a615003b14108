/*
 * The two default bottom menu entries, each pairing a type code with the display title returned by
 * getTitle.
 */
package com.caltevan.base.data.enums;

/**
 * 底部导航的默认菜单
 */
public enum BottomMenuType {
    FIRST_PAGE("FIRST_PAGE", "首页"),
    MY("MY", "我的");

    private final String type;
    private final String title;

    BottomMenuType(String type, String title) {
        this.type = type;
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }
}
