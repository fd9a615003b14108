/*
 * Enumerates advert slots, each holding the string read through getType.
 */
package com.caltevan.base.data.enums;

/**
 * 广告在页面中的位置(广告的 position 字段)
 */
public enum AdvertPosition {
    BANNER_TOP("BANNER_TOP"),
    BANNER_BOTTOM("BANNER_BOTTOM"),
    BANNER_ORDER_DETAIL("BANNER_ORDER_DETAIL"),
    BANNER_PAY_FINISH("BANNER_PAY_FINISH"),
    INDEX_CIRCLE("INDEX_CIRCLE"),
    BANNER_HAILING_CIRCLE("BANNER_HAILING_CIRCLE"),
    /**
     * HOME and PAY_DOWN_AD hold "home" and "payDownAd", not their constant names, so match them on
     * getType rather than name().
     */
    HOME("home"),
    PAY_DOWN_AD("payDownAd"),
    GRID("GRID");

    private final String type;

    AdvertPosition(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
