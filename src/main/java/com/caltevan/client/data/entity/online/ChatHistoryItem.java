/*
 * Holds one chat message with its number, text, time and sender, and an item type that the adapter
 * library's multi-item list reads through getItemType to choose a row layout.
 */
package com.caltevan.client.data.entity.online;

import java.util.ArrayList;
import java.util.List;

/* Car data class (generated) */
/** 一条 IM 消息：itemType 0 司机，1 乘客 */
public class ChatHistoryItem implements com.chad.library.adapter.base.entity.MultiItemEntity, java.io.Serializable {
    private String msgNo;
    private String content;
    private String createTime;
    private String sender;
    /**
     * Not derived from sender; it must be set explicitly, and when it is not, the int default 0
     * makes the item read as the driver type.
     */
    private int itemType;

    public String getMsgNo() {
        return msgNo;
    }

    public void setMsgNo(String msgNo) {
        this.msgNo = msgNo;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
