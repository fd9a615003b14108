/*
 * Enumerates the pages adverts are placed on, each holding one code string.
 */
package com.caltevan.base.data.enums;

/**
 * 广告投放页面：code 为接口的页面编码，path 存于本地广告表的 pagePath
 */
public enum AdvertLocation {
    OPEN_WINDOW("OPEN_WINDOW"),
    BUSINESS_HOME("BUSINESS_HOME"),
    ORDER_DETAIL("ORDER_DETAIL"),
    PAY_SUCCESS("PAY_SUCCESS");

    private final String code;

    AdvertLocation(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * getValue and getPath return the same code as getCode, e.g. PAY_SUCCESS gives "PAY_SUCCESS"
     * from all three.
     */
    public String getValue() {
        return code;
    }

    public String getPath() {
        return code;
    }
}
