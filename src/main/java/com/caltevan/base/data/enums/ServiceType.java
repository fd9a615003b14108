/*
 * Service switch codes matched by exact string through fromCode.
 */
package com.caltevan.base.data.enums;

/**
 * 业务开关编码(switchCode)
 */
public enum ServiceType {
    TICKET("TICKET"),
    TRAIN("TRAIN"),
    CAR_HAILING_SPECIAL("CAR_HAILING_SPECIAL"),
    CAR_INTERCITY("CAR_INTERCITY"),
    CAR_CHARTER("CAR_CHARTER"),
    HANDY_BUS("HANDY_BUS");

    private final String code;

    ServiceType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * 未知值返回 null
     */
    public static ServiceType fromCode(String code) {
        // Null or unknown codes, e.g. "CAR_HAILING", return null; this set differs from BizType,
        // which has CAR_HAILING but no CAR_HAILING_SPECIAL.
        for (ServiceType type : values()) {
            if (type.code.equals(code)) {
                return type;
            }
        }
        return null;
    }
}
