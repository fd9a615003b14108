/*
 * Holds one text line for the pickup info, with an int alignment kept in type.
 */
package com.caltevan.ticket.data.entity.bus;

/**
 * 支付完成页的取票信息行：type 为文字的 Gravity
 */
public class TicketCodeInfo {
    /** Gravity 值，如 Gravity.LEFT、Gravity.CENTER */
    private int type;
    /** 文字 */
    private String content;

    public TicketCodeInfo() {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * getGravity and getText are second names for getType and getContent and read the same two
     * fields.
     */
    public int getGravity() {
        return type;
    }

    public String getText() {
        return content;
    }
}
