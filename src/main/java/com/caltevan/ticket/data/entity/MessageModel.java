/*
 * Models one message-center entry, with its code, times, source, title, type, content and link all
 * stored as plain strings. MessageResult groups a list of these with a total count under a
 * BaseResult head and parses the count string on demand.
 */
package com.caltevan.ticket.data.entity;

import com.caltevan.ticket.util.TextUtil;

import java.util.List;

public class MessageModel {
    private String code;
    private String createTime;
    private String msgContent;
    private String msgDate;
    private String msgId;
    private String msgSource;
    private String msgTitle;
    private String msgType;
    private String url;

    public String getCode() {
        return code;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public String getMsgDate() {
        return msgDate;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getMsgSource() {
        return msgSource;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getUrl() {
        return url;
    }

    /**
     * This is a non-static inner class, so its instances hold a reference to an enclosing
     * MessageModel.
     */
    public class MessageResult extends BaseResult {
        private List<MessageModel> messages;
        private String count;

        public List<MessageModel> getMessages() {
            return messages;
        }

        public int getCount() {
            // An empty count gives 0 and "12" gives 12; non-numeric text throws
            // NumberFormatException.
            return TextUtil.isEmptyString(count) ? 0 : Integer.parseInt(count);
        }
    }
}
