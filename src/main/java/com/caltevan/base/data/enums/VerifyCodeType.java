/*
 * SMS code purposes carrying no extra field; getValue, getType and getCode all return name(), e.g.
 * "DYNAMIC_LOGIN".
 */
package com.caltevan.base.data.enums;

/**
 * 短信验证码的用途；值与常量名相同(LoginCode 以 valueOf 还原)
 */
public enum VerifyCodeType {
    REGISTER,
    DYNAMIC_LOGIN,
    RESET_PASSWORD,
    BINDING_PHONE,
    CHANGE_BINDING_PHONE,
    PRIVACY_SWITCH_CODE;

    public String getValue() {
        return name();
    }

    public String getType() {
        return name();
    }

    public String getCode() {
        return name();
    }

    /**
     * 未知或空值返回 null
     */
    public static VerifyCodeType typeOf(String type) {
        // This is an exact, case-sensitive match on name(): "register" or null returns null,
        // whereas valueOf would throw.
        for (VerifyCodeType codeType : values()) {
            if (codeType.name().equals(type)) {
                return codeType;
            }
        }
        return null;
    }
}
