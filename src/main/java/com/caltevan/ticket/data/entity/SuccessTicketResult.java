/*
 * Holds a ticket-issuing result under a BaseResult head: a pass code, a code, a wait time and a
 * state, all read back through getters as unparsed strings.
 */
package com.caltevan.ticket.data.entity;

/**
 * 出票结果
 */
public class SuccessTicketResult extends BaseResult {
    private String passCode;
    private String code;
    private String waitTime;
    private String state;

    public String getPassCode() {
        return passCode;
    }

    public String getCode() {
        return code;
    }

    public String getWaitTime() {
        return waitTime;
    }

    public String getState() {
        return state;
    }

}
