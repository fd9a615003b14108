/*
 * Business kinds, each pairing a code with a display label; the code is exposed under several
 * getter names and looked up through several static aliases, all returning null on unknown input.
 */
package com.caltevan.base.data.enums;

/**
 * 业务类型：code 为接口的业务编码(bizNo/bizType/tradeType)，label 为名称
 */
public enum BizType {
    TICKET("TICKET", "汽车票"),
    TRAIN("TRAIN", "火车票"),
    CAR_HAILING("CAR_HAILING", "网约车"),
    CAR_INTERCITY("CAR_INTERCITY", "城际快车"),
    CAR_HIRE("CAR_HIRE", "城际包车"),
    CAR_INTERHIRE("CAR_INTERHIRE", "城际专车"),
    CAR_CHARTER("CAR_CHARTER", "包车"),
    ERRAND_REFUND_TICKET("ERRAND_REFUND_TICKET", "跑腿退票");

    private final String code;
    private final String label;

    BizType(String code, String label) {
        this.code = code;
        this.label = label;
    }

    /**
     * getCode, getType, getValue, getBizCode and getBizNo all return the same code, e.g.
     * "CAR_HIRE" for CAR_HIRE.
     */
    public String getCode() {
        return code;
    }

    public String getType() {
        return code;
    }

    public String getValue() {
        return code;
    }

    public String getBizCode() {
        return code;
    }

    public String getBizNo() {
        return code;
    }

    public String getLabel() {
        return label;
    }

    /**
     * 未知值返回 null
     */
    public static BizType fromCode(String code) {
        // Scans values() in declaration order; a null or unmatched code, such as "BUS", yields
        // null.
        for (BizType type : values()) {
            if (type.code.equals(code)) {
                return type;
            }
        }
        return null;
    }

    /**
     * valueOfType, typeOf and fromValue only delegate to fromCode.
     */
    public static BizType valueOfType(String type) {
        return fromCode(type);
    }

    public static BizType typeOf(String type) {
        return fromCode(type);
    }

    public static BizType fromValue(String value) {
        return fromCode(value);
    }
}
