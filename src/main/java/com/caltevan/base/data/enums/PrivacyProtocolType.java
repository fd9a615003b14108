/*
 * Privacy content entries, each a triple of content code, business type and content type.
 */
package com.caltevan.base.data.enums;

/**
 * 关于页打开的隐私类内容
 */
public enum PrivacyProtocolType {
    /**
     * Both entries share bizType "COMMON" and type "PROTOCOL"; only the code differs, so the code
     * alone tells them apart.
     */
    THIRD_PERSONAL_INFORMATION("third_personal_information", "COMMON", "PROTOCOL"),
    MINOR_PRIVACY_RULES("minor_privacy_rules", "COMMON", "PROTOCOL");

    private final String code;
    private final String bizType;
    private final String type;

    PrivacyProtocolType(String code, String bizType, String type) {
        this.code = code;
        this.bizType = bizType;
        this.type = type;
    }

    public String getCode() {
        return code;
    }

    public String getBizType() {
        return bizType;
    }

    public String getType() {
        return type;
    }
}
