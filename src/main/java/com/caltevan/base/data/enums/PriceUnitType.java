/*
 * Discount amount units parsed by typeOf, which never returns null.
 */
package com.caltevan.base.data.enums;

/**
 * 优惠金额的单位：元或折
 */
public enum PriceUnitType {
    CASH("CASH"),
    DISCOUNT("DISCOUNT");

    private final String type;

    PriceUnitType(String type) {
        this.type = type;
    }

    /**
     * 未知值按现金处理
     */
    public static PriceUnitType typeOf(String type) {
        // Null or unknown input, e.g. "PERCENT", fails every match and yields CASH.
        for (PriceUnitType unitType : values()) {
            if (unitType.type.equals(type)) {
                return unitType;
            }
        }
        return CASH;
    }
}
