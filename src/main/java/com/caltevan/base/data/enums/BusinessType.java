/*
 * A single constant whose getValue returns the string "CAR_INTERCITY".
 */
package com.caltevan.base.data.enums;

/**
 * 统计上报的业务名称
 */
public enum BusinessType {
    CAR_INTERCITY("CAR_INTERCITY");

    private final String value;

    BusinessType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
