/*
 * Three record points, each holding a short code string.
 */
package com.caltevan.base.data.enums;

/**
 * 上报的记录位置：提交订单、支付前、支付后
 */
public enum RecordLocation {
    RECORD_SUBMIT_LOCATION("SUBMIT"),
    RECORD_PAY_UP_LOCATION("PAY_UP"),
    RECORD_PAY_DOWN_LOCATION("PAY_DOWN");

    private final String type;

    RecordLocation(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    /**
     * getValue, getCode and getKey all return the same string as getType, e.g. "PAY_UP" for
     * RECORD_PAY_UP_LOCATION.
     */
    public String getValue() {
        return type;
    }

    public String getCode() {
        return type;
    }

    public String getKey() {
        return type;
    }
}
