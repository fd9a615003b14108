/*
 * Two write-off kinds, each holding a string equal to its constant name, read through getType.
 */
package com.caltevan.base.data.enums;

/**
 * 会员卡核销类型：服务费或票款
 */
public enum DiscountType {
    DISCOUNT_SERVICE("DISCOUNT_SERVICE"),
    DISCOUNT_PRODUCT("DISCOUNT_PRODUCT");

    private final String type;

    DiscountType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
