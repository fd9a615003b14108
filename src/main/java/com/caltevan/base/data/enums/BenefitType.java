/*
 * Benefit kinds with a string code; lookup by code yields null rather than a default.
 */
package com.caltevan.base.data.enums;

/**
 * 会员卡权益类型；TEXT/H5 为权益介绍的展示方式
 */
public enum BenefitType {
    TEXT("TEXT"),
    H5("H5"),
    COUPON_PACKAGE("COUPON_PACKAGE");

    private final String type;

    BenefitType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public String getTypeCode() {
        return type;
    }

    /**
     * 未知值返回 null
     */
    public static BenefitType typeOf(String type) {
        // The constant's value is the receiver of equals, so a null argument returns null like any
        // unknown code, and callers must null-check.
        for (BenefitType benefitType : values()) {
            if (benefitType.type.equals(type)) {
                return benefitType;
            }
        }
        return null;
    }

    /**
     * valueOfType is an alias for typeOf with identical results.
     */
    public static BenefitType valueOfType(String type) {
        return typeOf(type);
    }
}
