package com.caltevan.base.data.enums;

/**
 * 按首页弹窗计数的广告位
 */
public enum AdvertPageType {
    HOME("HOME"),
    PAY_DOWN_AD("PAY_DOWN_AD");

    private final String type;

    AdvertPageType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
