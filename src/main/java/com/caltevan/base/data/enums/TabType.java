/*
 * Two selectable tabs whose codes equal their constant names, read through code() rather than a
 * getter.
 */
package com.caltevan.base.data.enums;

/**
 * 底部导航中切换选中状态的标签
 */
public enum TabType {
    FIRST_PAGE("FIRST_PAGE"),
    MY("MY");

    private final String code;

    TabType(String code) {
        this.code = code;
    }

    public String code() {
        return code;
    }
}
