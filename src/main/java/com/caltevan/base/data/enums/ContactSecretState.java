/*
 * Parses the secret-view flag into three states through fromValue.
 */
package com.caltevan.base.data.enums;

/**
 * 常用乘客手机号加密查看的状态："1" 已开启、"0" 已关闭，其余为未设置
 */
public enum ContactSecretState {
    SECRET_STATE_OPEN("1"),
    SECRET_STATE_CLOSE("0"),
    SECRET_STATE_NO("");

    private final String value;

    ContactSecretState(String value) {
        this.value = value;
    }

    public static ContactSecretState fromValue(String value) {
        // An empty string matches SECRET_STATE_NO directly; null or any other input, e.g. "2",
        // also ends there.
        for (ContactSecretState state : values()) {
            if (state.value.equals(value)) {
                return state;
            }
        }
        return SECRET_STATE_NO;
    }
}
