/*
 * Read-only holder for a published text item: title, author, code, HTML link, publish time, full
 * content and an abstract, added to the BaseTrainResult fields. The class has only getters and no
 * constructor taking values, so none of its own code writes these fields.
 */
package com.caltevan.ticket.data.entity.ticket;

import com.caltevan.ticket.data.entity.train.BaseTrainResult;

public class ProtocolResult extends BaseTrainResult {
    
    private String title;
    private String author;
    private String code;
    private String htmlUrl;
    /**
     * The publish time stays a raw string, and nothing here parses or formats it.
     */
    private String publishTime;
    private String content;
    private String contentAbstract;

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getCode() {
        return code;
    }

    public String getHtmlUrl() {
        return htmlUrl;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getContent() {
        return content;
    }

    public String getContentAbstract() {
        return contentAbstract;
    }
}
