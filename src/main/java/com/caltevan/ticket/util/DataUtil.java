/*
 * Holds one fixed web page address as a public string constant.
 */
package com.caltevan.ticket.util;

/**
 * 固定的网页地址
 */
public final class DataUtil {

    private DataUtil() {
    }

    /** 火车票（抢票）购票须知 */
    public static final String DEFAULT_POLICY_TICKET_NOTICE = "https://page.ticket.example/train/ticket-notice.html";
}
