package com.caltevan.base.data.enums;

/**
 * 按首页弹窗计数的广告位 (the position values AdventPushDialog keeps: "home", "payDownAd")
 */
public enum AdvertPageType {
    HOME("home"),
    PAY_DOWN_AD("payDownAd");

    private final String type;

    AdvertPageType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
