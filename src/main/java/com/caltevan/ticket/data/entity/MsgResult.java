/*
 * Carries a single announcement message string under a BaseResult head.
 */
package com.caltevan.ticket.data.entity;

/**
 * 公告Entity
 */
public class MsgResult extends BaseResult {
    private String msg;

    public String getMsg() {
        return msg;
    }

}
