/*
 * A single event whose getValue returns "login_success", lower-case unlike the constant name.
 */
package com.caltevan.base.data.enums;

/**
 * 统计事件
 */
public enum RecordEvent {
    LOGIN_SUCCESS("login_success");

    private final String value;

    RecordEvent(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
