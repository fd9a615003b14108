/*
 * Holder for the outcome of the phone check: a CheckStatus and its message text, both null until
 * their setters run.
 */
package com.caltevan.ticket.data.entity.train;

import com.caltevan.base.data.enums.CheckStatus;

/**
 * 12306 手机核验（checkVerifyPhone）结果
 */
public class VerifyPhoneResult {
    /** 核验状态 */
    private CheckStatus status;
    /** 说明 */
    private String message;

    public VerifyPhoneResult() {
    }

    public CheckStatus getStatus() {
        return status;
    }

    public void setStatus(CheckStatus status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
