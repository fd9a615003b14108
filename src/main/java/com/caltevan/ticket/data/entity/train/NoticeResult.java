/*
 * A train notification with a title and a page address, on top of the status fields inherited from
 * BaseTrainResult; both strings are null when absent.
 */
package com.caltevan.ticket.data.entity.train;

/**
 * 火车票通知（getTrainNotification）
 */
public class NoticeResult extends BaseTrainResult {
    /** 标题 */
    private String title;
    /** 网页地址 */
    private String htmlUrl;

    public NoticeResult() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHtmlUrl() {
        return htmlUrl;
    }

    public void setHtmlUrl(String htmlUrl) {
        this.htmlUrl = htmlUrl;
    }
}
