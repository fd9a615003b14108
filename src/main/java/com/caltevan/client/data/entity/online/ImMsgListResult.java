/*
 * Carries a list of in-trip chat messages together with an unread count.
 */
package com.caltevan.client.data.entity.online;

import java.util.ArrayList;
import java.util.List;

/* Car data class (generated) */
/** 行程中 IM 消息列表 */
public class ImMsgListResult implements java.io.Serializable {
    private List<ChatHistoryItem> list = new ArrayList<>();
    /**
     * Independent of list: it is not computed from the messages or their number.
     */
    private int unreadCount;

    public List<ChatHistoryItem> getList() {
        return list;
    }

    public void setList(List<ChatHistoryItem> list) {
        this.list = list;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }
}
