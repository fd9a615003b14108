/*
 * Serializable message record holding a title, content, source, date and creation time as plain
 * Strings with getters and setters. Since every field is a String, Java serialization writes the
 * whole object without further setup.
 */
package com.caltevan.ticket.data.entity;

import java.io.Serializable;

/**
 * 消息详情
 */
public class Message implements Serializable {
    /** 标题 */
    private String msgTitle;
    /** 内容 */
    private String msgContent;
    /** 来源 */
    private String msgSource;
    /** 日期 */
    private String msgDate;
    /** 创建时间 */
    private String createTime;

    public Message() {
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public String getMsgSource() {
        return msgSource;
    }

    public void setMsgSource(String msgSource) {
        this.msgSource = msgSource;
    }

    /**
     * The date and creation time are kept as received, with no parsing or format check.
     */
    public String getMsgDate() {
        return msgDate;
    }

    public void setMsgDate(String msgDate) {
        this.msgDate = msgDate;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
