/*
 * Pairs a numeric verification purpose with the code string sent for it; the static getType(int)
 * looks up that string by number.
 */
package com.caltevan.ticket.data.enums;

public enum VerificationType {
    LOGIN(0, "login_code"),
    REGISTER(1, "regist_code"),
    LOGIN_DYNAMIC(2, "dynamic_login_code"),
    PASSWORD_RESET(3, "reset_pwd_code"),
    CHANGE_PHONE(4, "change_phone_code"),
    UPDATE_USER(5, "update_personal_code"),
    ADD_PHONE(6, "complete_phone_code");

    private String type;
    private int value;

    VerificationType(int mValue, String mType) {
        this.type = mType;
        this.value = mValue;
    }

    /**
     * Scans values() for the first matching number and returns "" when none matches, for example
     * for 7.
     */
    public static String getType(int value) {
        for (VerificationType verificationType : VerificationType.values()) {
            if (verificationType.getValue() == value)
                return verificationType.getType();
        }
        return "";
    }

    /**
     * Setters change the shared constant for the whole process, so later getType(int) lookups see
     * the new values.
     */
    public void setType(String type) {
        this.type = type;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public int getValue() {
        return value;
    }
}
