package com.caltevan.ticket.data;

/**
 * 请求头中带上的本机 IP（启动时由 NetWorkTool.getIp 取得，未取得时请求前补一个默认值）
 */
public final class TicketConstant {

    private TicketConstant() {
    }

    public static String IP = "";
}
